/*
 * Singleton no-argument function that always returns Unit.INSTANCE. StartupStateResolver passes it
 * beside queries whose callbacks only write into refs.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class UnitSupplier2 extends Lambda implements Function0 {
    public static final UnitSupplier2 INSTANCE = new UnitSupplier2();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    UnitSupplier2() {
        super(0);
    }
}
