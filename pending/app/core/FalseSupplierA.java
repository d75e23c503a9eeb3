package app.core;

/**
 * Fallback supplier for the fold's default case; it always yields Boolean.FALSE.
 */
final class FalseSupplierA extends LambdaBase implements NullaryFunction {
    public static final FalseSupplierA INSTANCE = new FalseSupplierA();

    FalseSupplierA() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
