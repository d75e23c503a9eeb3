/*
 * A shared zero-argument function object whose every invocation returns Boolean.FALSE, reached
 * through INSTANCE.
 */
package app.core;

final class ActiveFalseSupplier extends LambdaBase implements Function0 {
   public static final ActiveFalseSupplier INSTANCE = new ActiveFalseSupplier();

   @Override
   public final Object invoke() {
      return Boolean.FALSE;
   }

   ActiveFalseSupplier() {
      super(0);
   }
}
