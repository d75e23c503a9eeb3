/*
 * A shared one-argument handler that casts its argument to Exception, runs it through the not-null
 * parameter check, then returns Unit and does nothing else.
 */
package app.core;

final class IgnoreErrorAction extends LambdaBase implements Function1 {
   public static final IgnoreErrorAction INSTANCE = new IgnoreErrorAction();

   @Override
   public final Object invoke(Object error) {
      Preconditions2.checkNotNullParameter((Exception) error, "");
      return Unit.INSTANCE;
   }

   IgnoreErrorAction() {
      super(1);
   }
}
