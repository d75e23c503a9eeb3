package app.core;

final class BooleanUnboxer extends LambdaBase implements Function1<Boolean, Boolean> {
   public static final BooleanUnboxer INSTANCE = new BooleanUnboxer();

   @Override
   public final Boolean invoke(Boolean value) {
      return value.booleanValue();
   }

   BooleanUnboxer() {
      super(1);
   }
}
