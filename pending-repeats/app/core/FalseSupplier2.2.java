/*
 * Shared zero-argument function whose invoke returns Boolean.FALSE on every call.
 */
package app.core;

final class FalseSupplier2 extends Lambda implements Function0 {
    public static final FalseSupplier2 INSTANCE = new FalseSupplier2();

    FalseSupplier2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
