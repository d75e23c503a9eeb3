/*
 * Maps a browser-availability Result to a primitive boolean. It passes the Result to a shared
 * dispatch helper with BooleanIdentityMapper, BrowserAvailableErrorHandler and
 * BrowserAvailableFallback, then unboxes the returned Boolean.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BrowserAvailableMapper extends Lambda implements Function1 {
   public static final BrowserAvailableMapper INSTANCE = new BrowserAvailableMapper();

   @Override
   public final Object invoke(Object input) {
      Result result = (Result)input;
      Preconditions2.checkParameterIsNotNull(result, "default");
      return ((Boolean)app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(result,
            BooleanIdentityMapper.INSTANCE, BrowserAvailableErrorHandler.INSTANCE, BrowserAvailableFallback.INSTANCE)).booleanValue();
   }

   BrowserAvailableMapper() {
      super(1);
   }
}
