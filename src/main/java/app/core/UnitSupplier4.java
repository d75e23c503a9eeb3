/*
 * Singleton no-argument function that always returns Unit.INSTANCE. StartupStateResolver passes it
 * beside queries whose callbacks only write into refs.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class UnitSupplier4 extends Lambda implements Function0 {
    public static final UnitSupplier4 INSTANCE = new UnitSupplier4();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    UnitSupplier4() {
        super(0);
    }
}
