/*
 * Single shared function that rethrows the Exception passed to it unchanged, checked exceptions
 * included; PermissionStateChecker uses INSTANCE as the error callback for the SubUserChecker
 * result.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ThrowingFunction extends Lambda implements Function1 {
   public static final ThrowingFunction INSTANCE = new ThrowingFunction();

   @Override
   public final Object invoke(Object input) {
      try {
         Exception exceptionn = (Exception)input;
         Preconditions2.checkNotNullParameter(exceptionn, "");
         throw exceptionn;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   ThrowingFunction() {
      super(1);
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original throwable is thrown as it is. The
      // RuntimeException return type only lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
