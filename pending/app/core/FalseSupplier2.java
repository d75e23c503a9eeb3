package app.core;

final class FalseSupplier2 extends LambdaBase implements Function0 {
    public static final FalseSupplier2 INSTANCE = new FalseSupplier2();

    @Override
    public final Object invoke() {
        return false;
    }

    FalseSupplier2() {
        super(0);
    }
}
