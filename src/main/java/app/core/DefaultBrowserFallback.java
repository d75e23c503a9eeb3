/*
 * Zero-argument lambda singleton returning false; DefaultBrowserMapper passes it alongside
 * DefaultBrowserBooleanMapper and DefaultBrowserErrorHandler.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultBrowserFallback extends Lambda implements Function0 {
   public static final DefaultBrowserFallback INSTANCE = new DefaultBrowserFallback();

   @Override
   public final Object invoke() {
      return false;
   }

   DefaultBrowserFallback() {
      super(0);
   }
}
