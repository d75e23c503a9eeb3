package app.core;

import com.telteno.ucf.interfaces.antivirus.ScanHistoryData;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ScanHistoryJobCallback extends Lambda implements Function1 {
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
