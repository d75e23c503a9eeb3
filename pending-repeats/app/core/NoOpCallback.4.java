/*
 * A single shared zero-argument callback that does nothing when invoked and returns Unit.
 */
package app.core;

final class NoOpCallback extends LambdaBase implements Function0 {
   public static final NoOpCallback INSTANCE = new NoOpCallback();

   NoOpCallback() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
