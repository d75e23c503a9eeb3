package app.core;

final class ResetUnitSupplier extends LambdaBase implements Function0 {
    public static final ResetUnitSupplier INSTANCE = new ResetUnitSupplier();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    ResetUnitSupplier() {
        super(0);
    }
}
