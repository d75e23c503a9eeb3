/*
 * Null-checks each delivered PrivacyStatistics and stores it in privacyStatistics on the view
 * model, which it reaches through the observer that built this handler.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class StatisticsValueHandler extends Lambda implements Function1 {
    private StatisticsObserver observer;

    StatisticsValueHandler(StatisticsObserver statisticsObserver) {
        super(1);
        this.observer = statisticsObserver;
    }

    @Override
    public final Object invoke(Object value) {
        PrivacyStatistics privacyStatistics = (PrivacyStatistics) value;
        Preconditions2.checkNotNullParameter(privacyStatistics, "it");
        // setValue, unlike the postValue in CountdownValueHandler, must run on the main thread and
        // notifies active observers immediately.
        this.observer.viewModel.privacyStatistics.setValue(privacyStatistics);
        return Unit.INSTANCE;
    }
}
