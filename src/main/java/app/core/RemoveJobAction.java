/*
 * A success callback built by InfectionResultObserver: it takes the job carried by an infection
 * result and writes it into the view model's jobs mediator as the selected job.
 */
package app.core;

import com.telteno.ucf.interfaces.antivirus.ScanHistoryData;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class RemoveJobAction
        extends Lambda implements Function1 {
    private InfectionResultObserver observer;

    @Override
    public final Object invoke(Object obj) {
        ScanHistoryData.ScanHistoryJob scanHistoryJob = (ScanHistoryData.ScanHistoryJob) obj;
        // scanJob is the same object as jobs, so observers under either name are notified.
        observer.viewModel.jobs.setValue(scanHistoryJob);
        return Unit.INSTANCE;
    }

    RemoveJobAction(InfectionResultObserver infectionResultObserver) {
        super(1);
        this.observer = infectionResultObserver;
    }
}
