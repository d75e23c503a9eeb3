/*
 * One-argument callback that StatisticsObserver passes to R.RequestBridge.handleResult. It casts
 * its argument to Exception, null-checks it, then discards it and returns Unit.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class StatisticsErrorHandler extends Lambda implements Function1 {
    public static final StatisticsErrorHandler INSTANCE = new StatisticsErrorHandler();

    StatisticsErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object exc) {
        Preconditions2.checkNotNullParameter((Exception) exc, "it");
        return Unit.INSTANCE;
    }
}
