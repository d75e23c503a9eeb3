/*
 * A shared zero-argument function that does nothing and returns Unit.INSTANCE on every call.
 */
package app.core;

final class NoopSupplier extends LambdaBase implements Function0 {
   public static final NoopSupplier INSTANCE = new NoopSupplier();

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }

   NoopSupplier() {
      super(0);
   }
}
