/*
 * Zero-argument callback that StatisticsObserver passes to R.RequestBridge.handleResult; the one
 * shared INSTANCE does nothing and returns Unit.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class StatisticsDoneHandler extends Lambda implements Function0 {
    public static final StatisticsDoneHandler INSTANCE = new StatisticsDoneHandler();

    StatisticsDoneHandler() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
