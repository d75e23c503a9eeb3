package app.core;

final class FalseSupplier8 extends LambdaBase implements Function0 {
    public static final FalseSupplier8 INSTANCE = new FalseSupplier8();

    @Override
    public final Object invoke() {
        return false;
    }

    FalseSupplier8() {
        super(0);
    }
}
