/*
 * Zero-argument callback that FinishObserver passes to R.RequestBridge.handleResult; the one
 * shared INSTANCE does nothing and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FinishEmptyHandler extends Lambda implements Function0 {
    public static final FinishEmptyHandler INSTANCE = new FinishEmptyHandler();

    FinishEmptyHandler() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
