package app.core;

final class UnitSupplier extends LambdaBase implements Function0<Unit> {
    public static final UnitSupplier INSTANCE = new UnitSupplier();

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }

   UnitSupplier() {
      super(0);
   }
}
