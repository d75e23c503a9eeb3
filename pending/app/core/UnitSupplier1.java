package app.core;

final class UnitSupplier1 extends LambdaBase implements Function0 {
    public static final UnitSupplier1 INSTANCE = new UnitSupplier1();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    UnitSupplier1() {
        super(0);
    }
}
