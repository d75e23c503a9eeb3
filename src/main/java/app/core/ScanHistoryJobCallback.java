/*
 * Receives a ScanHistoryJob, lets the view model process it through handleScanHistoryJob and then
 * calls finishScan, so the scan is closed only after the job is handled. The view model comes from
 * the DashboardScanHistoryObserver passed in.
 */
package app.core;

import com.telteno.ucf.interfaces.antivirus.ScanHistoryData;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ScanHistoryJobCallback extends Lambda implements Function1 {
    private DashboardScanHistoryObserver observer;

    ScanHistoryJobCallback(DashboardScanHistoryObserver obs) {
        super(1);
        this.observer = obs;
    }

    @Override
    public final Object invoke(Object jobObj) {
        // No not-null check runs here, unlike the other callbacks; only the cast checks the type.
        ScanHistoryData.ScanHistoryJob job = (ScanHistoryData.ScanHistoryJob) jobObj;
        AntivirusDashboardViewModel.handleScanHistoryJob(observer.viewModel, job);
        observer.viewModel.finishScan();
        return Unit.INSTANCE;
    }
}
