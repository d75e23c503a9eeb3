/*
 * Singleton one-argument callback that requires its argument to be a non-null Exception, ignores
 * it and returns Unit.
 */
package app.core;

final class ErrorHandler extends Lambda implements Function1 {
   public static final ErrorHandler INSTANCE = new ErrorHandler();

   @Override
   public final Object invoke(Object error) {
      Intrinsics.checkNotNullParameter((Exception)error, "");
      return Unit.INSTANCE;
   }

   ErrorHandler() {
      super(1);
   }
}
