package app.core;

import app.core.R;
import androidx.lifecycle.Observer;

final class PrivacyStatisticsObserver<T> implements Observer {
    final PrivacyViewModel2 viewModel;

    PrivacyStatisticsObserver(PrivacyViewModel2 privacyViewModel) {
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
