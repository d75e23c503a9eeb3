package app.core;

final class ScanHistoryObserver implements Observer3 {
    final ScanHistoryViewModel viewModel;

    @Override
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        Preconditions2.checkNotNullExpressionValue(result, "scanHistory");
        RequestBridge.fold(result, (Function1) new JobSelectedAction(this), (Function1) JobErrorHandler.INSTANCE, (Function0) EmptyResultAction.INSTANCE);
    }

    ScanHistoryObserver(ScanHistoryViewModel scanHistoryViewModel) {
        this.viewModel = scanHistoryViewModel;
    }
}
