package app.core;

final class ActiveBooleanValue extends LambdaBase implements Function1 {
   public static final ActiveBooleanValue INSTANCE = new ActiveBooleanValue();

   ActiveBooleanValue() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      return ((Boolean) value).booleanValue();
   }
}
