/*
 * Zero-argument lambda singleton returning false; BrowserAvailableMapper passes it alongside
 * BooleanIdentityMapper and BrowserAvailableErrorHandler.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BrowserAvailableFallback extends Lambda implements Function0 {
   public static final BrowserAvailableFallback INSTANCE = new BrowserAvailableFallback();

   @Override
   public final Object invoke() {
      return false;
   }

   BrowserAvailableFallback() {
      super(0);
   }
}
