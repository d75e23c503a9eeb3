package app.core;

final class FalseSupplier1 extends LambdaBase implements Function0 {
    public static final FalseSupplier1 INSTANCE = new FalseSupplier1();

    @Override
    public final Object invoke() {
        return false;
    }

    FalseSupplier1() {
        super(0);
    }
}
