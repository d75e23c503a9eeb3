/*
 * Maps a default-browser Result to a primitive boolean. It passes the Result to a shared dispatch
 * helper with DefaultBrowserBooleanMapper, DefaultBrowserErrorHandler and DefaultBrowserFallback,
 * then unboxes the returned Boolean.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DefaultBrowserMapper extends Lambda implements Function1 {
   public static final DefaultBrowserMapper INSTANCE = new DefaultBrowserMapper();

   @Override
   public final Object invoke(Object input) {
      Result result = (Result)input;
      Preconditions2.checkParameterIsNotNull(result, "default");
      return ((Boolean)app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(result,
            DefaultBrowserBooleanMapper.INSTANCE, DefaultBrowserErrorHandler.INSTANCE, DefaultBrowserFallback.INSTANCE)).booleanValue();
   }

   DefaultBrowserMapper() {
      super(1);
   }
}
