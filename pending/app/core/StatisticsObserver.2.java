package app.core;

import androidx.appcompat.R;

final class StatisticsObserver<T> implements Observer3 {
    final PrivacyViewModel2 viewModel;

    StatisticsObserver(PrivacyViewModel2 privacyViewModel) {
        this.viewModel = privacyViewModel;
    }

    @Override
    public final void onChanged(Object value) {
        Result result = (Result) value;
        Preconditions2.checkNotNullParameter(result, "statistics");
        R.If.MediaBrowserCompat$CustomActionResultReceiver(result, new StatisticsHandler(this),
                ErrorLogger.INSTANCE, NoOpAction.INSTANCE);
    }
}
