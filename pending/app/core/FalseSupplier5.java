package app.core;

final class FalseSupplier5 extends LambdaBase implements Function0 {
    public static final FalseSupplier5 INSTANCE = new FalseSupplier5();

    @Override
    public final Object invoke() {
        return false;
    }

    FalseSupplier5() {
        super(0);
    }
}
