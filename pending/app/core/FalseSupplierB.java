package app.core;

/**
 * Fallback supplier for the fold's default case; it always yields Boolean.FALSE.
 */
final class FalseSupplierB extends LambdaBase implements NullaryFunction {
    public static final FalseSupplierB INSTANCE = new FalseSupplierB();

    FalseSupplierB() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
