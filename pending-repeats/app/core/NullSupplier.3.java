/*
 * Zero-argument function object that returns null on every call, reached through INSTANCE.
 */
package app.core;

import app.core.eep;

final class NullSupplier extends LambdaBase implements eep {
    public static final NullSupplier INSTANCE = new NullSupplier();

    @Override
    public final Object invoke() {
        return null;
    }

    NullSupplier() {
        super(0);
    }
}
