/*
 * Zero-argument callback that CountdownObserver passes to R.RequestBridge.handleResult; the one
 * shared INSTANCE does nothing and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CountdownDoneHandler extends Lambda implements Function0 {
    public static final CountdownDoneHandler INSTANCE = new CountdownDoneHandler();

    CountdownDoneHandler() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
