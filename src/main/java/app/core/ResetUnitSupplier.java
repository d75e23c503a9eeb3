/*
 * Stateless zero-argument callback whose shared instance does nothing and always returns Unit.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ResetUnitSupplier extends Lambda implements Function0 {
    public static final ResetUnitSupplier INSTANCE = new ResetUnitSupplier();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    ResetUnitSupplier() {
        super(0);
    }
}
