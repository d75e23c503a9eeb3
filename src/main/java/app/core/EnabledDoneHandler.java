/*
 * Zero-argument callback that EnabledObserver passes to R.RequestBridge.handleResult; the one
 * shared INSTANCE does nothing and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EnabledDoneHandler extends Lambda implements Function0 {
    public static final EnabledDoneHandler INSTANCE = new EnabledDoneHandler();

    EnabledDoneHandler() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
