/*
 * A no-argument function that returns Boolean.FALSE on every call; EnabledStateMapper passes it as
 * its third handler, and its one instance is built in the static initializer.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FalseDefaultSupplier extends Lambda implements Function0 {
    public static final FalseDefaultSupplier INSTANCE;

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    FalseDefaultSupplier() {
        super(0);
    }

    static {
        FalseDefaultSupplier instance = new FalseDefaultSupplier();
        INSTANCE = instance;
    }
}
