package app.core;

final class FalseSupplier extends LambdaBase implements Function0<Boolean> {

    public static final FalseSupplier INSTANCE = new FalseSupplier();

    @Override
    public final Boolean invoke() {
        return Boolean.FALSE;
    }

   FalseSupplier() {
      super(0);
   }
}
