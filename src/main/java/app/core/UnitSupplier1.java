/*
 * Singleton no-argument function that always returns Unit.INSTANCE. StartupStateResolver passes it
 * beside queries whose callbacks only write into refs.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class UnitSupplier1 extends Lambda implements Function0 {
    public static final UnitSupplier1 INSTANCE = new UnitSupplier1();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    UnitSupplier1() {
        super(0);
    }
}
