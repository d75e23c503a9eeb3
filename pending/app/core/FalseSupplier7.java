package app.core;

final class FalseSupplier7 extends LambdaBase implements Function0 {
    public static final FalseSupplier7 INSTANCE = new FalseSupplier7();

    @Override
    public final Object invoke() {
        return false;
    }

    FalseSupplier7() {
        super(0);
    }
}
