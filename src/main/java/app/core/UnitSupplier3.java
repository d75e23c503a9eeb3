/*
 * Singleton no-argument function that always returns Unit.INSTANCE. StartupStateResolver passes it
 * beside queries whose callbacks only write into refs.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class UnitSupplier3 extends Lambda implements Function0 {
    public static final UnitSupplier3 INSTANCE = new UnitSupplier3();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    UnitSupplier3() {
        super(0);
    }
}
