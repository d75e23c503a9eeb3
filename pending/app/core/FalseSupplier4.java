package app.core;

final class FalseSupplier4 extends LambdaBase implements Function0 {
    public static final FalseSupplier4 INSTANCE = new FalseSupplier4();

    @Override
    public final Object invoke() {
        return false;
    }

    FalseSupplier4() {
        super(0);
    }
}
