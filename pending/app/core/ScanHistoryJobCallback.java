package app.core;

import com.telteno.ucf.interfaces.antivirus.ScanHistoryData;

final class ScanHistoryJobCallback extends LambdaBase implements Function1 {
    private ScanHistoryObserver observer;

    ScanHistoryJobCallback(ScanHistoryObserver obs) {
        super(1);
        this.observer = obs;
    }

    @Override
    public final Object invoke(Object jobObj) {
        ScanHistoryData.ScanHistoryJob job = (ScanHistoryData.ScanHistoryJob) jobObj;
        AntivirusDashboardViewModel.handleScanHistoryJob(observer.viewModel, job);
        observer.viewModel.finishScan();
        return Unit.INSTANCE;
    }
}
