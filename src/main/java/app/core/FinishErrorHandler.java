/*
 * One-argument callback that FinishObserver passes to R.RequestBridge.handleResult. It casts its
 * argument to Exception, null-checks it, then discards it and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FinishErrorHandler extends Lambda implements Function1 {
    public static final FinishErrorHandler INSTANCE = new FinishErrorHandler();

    FinishErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object exc) {
        Preconditions2.checkNotNullParameter((Exception) exc, "it");
        return Unit.INSTANCE;
    }
}
