package app.core;

final class FalseSupplier10 extends LambdaBase implements Function0 {
    public static final FalseSupplier10 INSTANCE = new FalseSupplier10();

    @Override
    public final Object invoke() {
        return false;
    }

    FalseSupplier10() {
        super(0);
    }
}
