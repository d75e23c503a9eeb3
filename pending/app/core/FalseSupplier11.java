package app.core;

final class FalseSupplier11 extends LambdaBase implements Function0 {
    public static final FalseSupplier11 INSTANCE = new FalseSupplier11();

    @Override
    public final Object invoke() {
        return false;
    }

    FalseSupplier11() {
        super(0);
    }
}
