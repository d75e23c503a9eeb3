/*
 * Returns the same ecc.IconCompatParcelizer value as UnitSupplier; PushMessageSubscriber passes
 * this one as its fallback.
 */
package app.core;

import app.core.ecc;
import app.core.eep;

final class UnitSupplier2 extends LambdaBase implements eep {
    public static final UnitSupplier2 INSTANCE = new UnitSupplier2();

    public final Object invoke() {
        return ecc.IconCompatParcelizer;
    }

    UnitSupplier2() {
        super(0);
    }
}
