/*
 * Zero-argument lambda singleton returning a boxed 0L; BlockCountMapper passes it as the fallback
 * value.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ZeroBlockCountProvider extends Lambda implements Function0 {
   public static final ZeroBlockCountProvider INSTANCE = new ZeroBlockCountProvider();

   @Override
   public final Object invoke() {
      return 0L;
   }

   ZeroBlockCountProvider() {
      super(0);
   }
}
