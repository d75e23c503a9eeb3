package app.core;

final class FalseSupplier3 extends LambdaBase implements Function0 {
    public static final FalseSupplier3 INSTANCE = new FalseSupplier3();

    @Override
    public final Object invoke() {
        return false;
    }

    FalseSupplier3() {
        super(0);
    }
}
