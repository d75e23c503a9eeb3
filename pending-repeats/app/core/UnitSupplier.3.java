/*
 * Zero-argument function object that returns the static field ecc.IconCompatParcelizer on each
 * call; PushDismissSubscriber passes it as its fallback.
 */
package app.core;

import app.core.ecc;
import app.core.eep;

final class UnitSupplier extends LambdaBase implements eep {
    public static final UnitSupplier INSTANCE = new UnitSupplier();

    public final Object invoke() {
        return ecc.IconCompatParcelizer;
    }

    UnitSupplier() {
        super(0);
    }
}
