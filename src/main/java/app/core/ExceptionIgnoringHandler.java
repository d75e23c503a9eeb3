/*
 * Single-argument function singleton that ignores its argument and always returns null, so any
 * error passed to it yields no value.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ExceptionIgnoringHandler extends Lambda implements Function1 {
   public static final ExceptionIgnoringHandler INSTANCE = new ExceptionIgnoringHandler();

   @Override
   public final Object invoke(Object error) {
      return null;
   }

   ExceptionIgnoringHandler() {
      super(1);
   }
}
