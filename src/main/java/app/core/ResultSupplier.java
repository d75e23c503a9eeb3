/*
 * Shared zero-argument callback whose invoke only returns Unit, acting as a no-op completion
 * action.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ResultSupplier extends Lambda implements Function0 {
    public static final ResultSupplier INSTANCE = new ResultSupplier();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    ResultSupplier() {
        super(0);
    }
}
