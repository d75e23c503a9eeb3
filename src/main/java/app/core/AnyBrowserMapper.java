/*
 * Maps a privacy-status Result to a primitive boolean. It hands the Result to a shared dispatch
 * helper together with ConnectedStateFilter, PrivacyStatusErrorHandler and FalseProvider, then
 * unboxes the Boolean that comes back.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AnyBrowserMapper extends Lambda implements Function1 {
   public static final AnyBrowserMapper INSTANCE = new AnyBrowserMapper();

   @Override
   public final Object invoke(Object input) {
      Result result = (Result)input;
      Preconditions2.checkParameterIsNotNull(result, "anyBrowser");
      return ((Boolean)app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(result,
            ConnectedStateFilter.INSTANCE, PrivacyStatusErrorHandler.INSTANCE, FalseProvider.INSTANCE)).booleanValue();
   }

   AnyBrowserMapper() {
      super(1);
   }
}
