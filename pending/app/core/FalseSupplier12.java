package app.core;

final class FalseSupplier12 extends LambdaBase implements Function0 {
    public static final FalseSupplier12 INSTANCE = new FalseSupplier12();

    @Override
    public final Object invoke() {
        return false;
    }

    FalseSupplier12() {
        super(0);
    }
}
