package app.core;

final class FalseSupplier6 extends LambdaBase implements Function0 {
    public static final FalseSupplier6 INSTANCE = new FalseSupplier6();

    @Override
    public final Object invoke() {
        return false;
    }

    FalseSupplier6() {
        super(0);
    }
}
