/*
 * Shared zero-argument function with no side effects; each invoke call just returns Unit.INSTANCE.
 */
package app.core;

final class UnitAction extends LambdaBase implements Function0 {
   public static final UnitAction INSTANCE = new UnitAction();

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }

   UnitAction() {
      super(0);
   }
}
