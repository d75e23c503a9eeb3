package app.core;

import androidx.appcompat.R;

final class ScanHistoryObserver implements Observer3 {
    final AntivirusDashboardViewModel viewModel;

    ScanHistoryObserver(AntivirusDashboardViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        Preconditions2.checkNotNullValue(result, "result");

        Function1 onSuccess = new ScanHistoryJobCallback(this);
        Function0 onLoading = NoopAction.INSTANCE;
        StringDecodingCallback onError = StringDecodingCallback.INSTANCE;
        R.If.MediaBrowserCompat$CustomActionResultReceiver(result, onSuccess, onError, onLoading);
    }
}
