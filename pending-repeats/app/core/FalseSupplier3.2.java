/*
 * Shared zero-argument function whose invoke returns Boolean.FALSE on every call.
 */
package app.core;

final class FalseSupplier3 extends Lambda implements Function0 {
    public static final FalseSupplier3 INSTANCE = new FalseSupplier3();

    FalseSupplier3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
