/*
 * Singleton Kotlin lambda of arity 0 whose invoke reads no state and always yields false, just as
 * AlwaysFalseAction does.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlwaysFalseSupplier extends Lambda implements Function0 {
    public static final AlwaysFalseSupplier INSTANCE = new AlwaysFalseSupplier();

    AlwaysFalseSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(false);
    }
}
