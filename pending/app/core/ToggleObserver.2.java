package app.core;

import androidx.appcompat.R;

final class ToggleObserver implements Observer3 {
    final BrowsingProtectionViewModel viewModel;

    ToggleObserver(BrowsingProtectionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object value) {
        Result result = (Result) value;
        Preconditions2.checkValueNotNull(result, "");
        Function1 toggleHandler = new BooleanWifiAction(this);
        Function0 idleHandler = NullResultProvider.INSTANCE;
        R.If.MediaBrowserCompat$CustomActionResultReceiver(result, toggleHandler, ErrorMessageFunction.INSTANCE, idleHandler);
    }
}
