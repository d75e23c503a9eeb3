package app.core;

/**
 * Fallback supplier for the fold's default case; it always yields Boolean.FALSE.
 */
final class FalseSupplierC extends LambdaBase implements NullaryFunction {
    public static final FalseSupplierC INSTANCE = new FalseSupplierC();

    FalseSupplierC() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
