package app.core;

final class DefaultValueProvider extends LambdaBase implements Function0 {
   public static final DefaultValueProvider INSTANCE = new DefaultValueProvider();

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }

   DefaultValueProvider() {
      super(0);
   }
}
