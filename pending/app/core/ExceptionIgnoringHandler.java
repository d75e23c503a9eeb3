package app.core;

final class ExceptionIgnoringHandler extends LambdaBase implements Function1 {
   public static final ExceptionIgnoringHandler INSTANCE = new ExceptionIgnoringHandler();

   @Override
   public final Object invoke(Object error) {
      return null;
   }

   ExceptionIgnoringHandler() {
      super(1);
   }
}
