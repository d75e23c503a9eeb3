/*
 * A shared zero-argument function whose invocation does nothing and returns Unit.INSTANCE.
 */
package app.core;

final class NoopAction extends LambdaBase implements Function0 {
   public static final NoopAction INSTANCE = new NoopAction();

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }

   NoopAction() {
      super(0);
   }
}
