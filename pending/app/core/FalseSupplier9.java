package app.core;

final class FalseSupplier9 extends LambdaBase implements Function0 {
    public static final FalseSupplier9 INSTANCE = new FalseSupplier9();

    @Override
    public final Object invoke() {
        return false;
    }

    FalseSupplier9() {
        super(0);
    }
}
