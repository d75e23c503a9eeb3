/*
 * A one-argument callback that casts its argument to PrivacyStatistics and checks it is not null.
 * It then stores the value in the observer view model's privacyStatistics and returns Unit.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class StatisticsHandler extends Lambda implements Function1 {
    private PrivacyStatisticsObserver observer;

    @Override
    public final Object invoke(Object object) {
        PrivacyStatistics privacyStatistics = (PrivacyStatistics) object;
        Preconditions2.checkNotNull(privacyStatistics, "");
        this.observer.viewModel.privacyStatistics.setValue(privacyStatistics);
        return Unit.INSTANCE;
    }

    StatisticsHandler(PrivacyStatisticsObserver statisticsObserver) {
        super(1);
        this.observer = statisticsObserver;
    }
}
