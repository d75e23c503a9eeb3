/*
 * Function that requires a non-null exception and then ignores it, returning Unit; one shared
 * instance is used.
 */
package app.core;

final class ErrorHandler extends LambdaBase implements Function1<Exception, Unit> {
   public static final ErrorHandler INSTANCE = new ErrorHandler();

   @Override
   public final Unit invoke(Exception exception) {
      Preconditions2.checkNotNullParameter(exception, "");
      return Unit.INSTANCE;
   }

   ErrorHandler() {
      super(1);
   }
}
