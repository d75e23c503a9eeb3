package app.core;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class ScanHistoryJobsObserver implements Observer {
    final ScanHistoryViewModel viewModel;

    @Override
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        Preconditions2.checkNotNullExpressionValue(result, "scanHistory");
        R.RequestBridge.fold(result, (Function1) new JobSelectedAction(this), (Function1) JobErrorHandler.INSTANCE, (Function0) EmptyResultAction.INSTANCE);
    }

    ScanHistoryJobsObserver(ScanHistoryViewModel scanHistoryViewModel) {
        this.viewModel = scanHistoryViewModel;
    }
}
