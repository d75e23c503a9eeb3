/*
 * A no-argument function that returns Boolean.FALSE on every call; AllowedStateMapper passes it as
 * its third handler, and its one instance is built in the static initializer.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FalseDefaultSupplier3 extends Lambda implements Function0 {
    public static final FalseDefaultSupplier3 INSTANCE;

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    FalseDefaultSupplier3() {
        super(0);
    }

    static {
        FalseDefaultSupplier3 instance = new FalseDefaultSupplier3();
        INSTANCE = instance;
    }
}
