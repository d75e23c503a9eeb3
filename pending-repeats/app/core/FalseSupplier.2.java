/*
 * Singleton zero-argument function that returns Boolean.FALSE on every call and passes arity 0 to
 * its superclass.
 */
package app.core;

import app.core.eep;
import app.core.efs;

final class FalseSupplier extends efs implements eep {
    public static final FalseSupplier INSTANCE = new FalseSupplier();

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    FalseSupplier() {
        super(0);
    }
}
