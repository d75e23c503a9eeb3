/*
 * A single shared Function0 that does nothing but return Unit.INSTANCE, passed by
 * IsInstalledObserver where a completion callback is required.
 */
package app.core;

final class NoOpAction extends LambdaBase implements Function0 {
   public static final NoOpAction INSTANCE = new NoOpAction();

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }

   NoOpAction() {
      super(0);
   }
}
