/*
 * Shared zero-argument function whose invoke returns null, for callers that need a Function0
 * yielding no value.
 */
package app.core;

final class NullSupplier extends LambdaBase implements Function0 {
    public static final NullSupplier INSTANCE = new NullSupplier();

    NullSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
