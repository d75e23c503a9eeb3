/*
 * A no-argument function that returns Boolean.FALSE on every call; AvailabilityMapper passes it as
 * its third handler, and its one instance is built in the static initializer.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FalseDefaultSupplier2 extends Lambda implements Function0 {
    public static final FalseDefaultSupplier2 INSTANCE;

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    FalseDefaultSupplier2() {
        super(0);
    }

    static {
        FalseDefaultSupplier2 instance = new FalseDefaultSupplier2();
        INSTANCE = instance;
    }
}
