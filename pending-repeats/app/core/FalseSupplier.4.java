/*
 * Zero-argument function object whose invoke returns Boolean.FALSE on every call, reached through
 * INSTANCE.
 */
package app.core;

import app.core.eep;

final class FalseSupplier extends LambdaBase implements eep {
    public static final FalseSupplier INSTANCE = new FalseSupplier();

    public final Object invoke() {
        return Boolean.FALSE;
    }

    FalseSupplier() {
        super(0);
    }
}
