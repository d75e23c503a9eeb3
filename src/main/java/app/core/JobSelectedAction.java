/*
 * A success callback built by ScanHistoryJobsObserver: it takes the job from a scan-history result
 * and writes it into the view model's jobs mediator, which makes it the selected job.
 */
package app.core;

import com.telteno.ucf.interfaces.antivirus.ScanHistoryData;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class JobSelectedAction
        extends Lambda implements Function1 {
    private ScanHistoryJobsObserver observer;

    @Override
    public final Object invoke(Object obj) {
        ScanHistoryData.ScanHistoryJob scanHistoryJob = (ScanHistoryData.ScanHistoryJob) obj;
        // LiveData requires setValue to run on the main thread.
        observer.viewModel.jobs.setValue(scanHistoryJob);
        return Unit.INSTANCE;
    }

    JobSelectedAction(ScanHistoryJobsObserver scanHistoryObserver) {
        super(1);
        this.observer = scanHistoryObserver;
    }
}
