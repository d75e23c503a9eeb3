package app.core;

import app.core.R;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class DashboardScanHistoryObserver implements Observer {
    final AntivirusDashboardViewModel viewModel;

    DashboardScanHistoryObserver(AntivirusDashboardViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        Preconditions2.checkNotNullValue(result, "result");

        Function1 onSuccess = new ScanHistoryJobCallback(this);
        Function0 onLoading = NoOpAction.INSTANCE;
        StringDecodingCallback onError = StringDecodingCallback.INSTANCE;
        R.If.MediaBrowserCompat$CustomActionResultReceiver(result, onSuccess, onError, onLoading);
    }
}
