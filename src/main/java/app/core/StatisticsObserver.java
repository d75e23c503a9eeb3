/*
 * Registered on the statistics use case's LiveData. Each Result goes to
 * R.RequestBridge.handleResult with a StatisticsValueHandler bound to this observer, so that
 * values land in the view model's privacyStatistics.
 */
package app.core;

import androidx.lifecycle.Observer;

final class StatisticsObserver<T> implements Observer {
    
    final ProtectionLogViewModel viewModel;

    StatisticsObserver(ProtectionLogViewModel protectionLogViewModel) {
        this.viewModel = protectionLogViewModel;
    }

    @Override
    public final void onChanged(Object value) {
        Result result = (Result) value;
        Preconditions2.checkNotNullExpressionValue(result, "statistics");
        // A fresh value handler carries this observer, and the error and done singletons ignore
        // their input.
        R.RequestBridge.handleResult(result, new StatisticsValueHandler(this), StatisticsErrorHandler.INSTANCE,
                StatisticsDoneHandler.INSTANCE);
    }
}
