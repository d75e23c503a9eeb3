/*
 * Holds the latest scan status for a UI and exposes it through the inherited result live data.
 * process subscribes one state observer and one result observer to the ScanStore. Their handlers
 * update the private fields through the static setters and call publish, which wraps those fields
 * in a success result. onCleared disposes both observers, ending the subscriptions. The nested
 * runnable tells a job service that a job has finished.
 */
package app.core;

import android.app.job.JobParameters;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;

public final class ScanController extends RequestProcessor {
    private final ScanStore store;
    private final ScanControllerStateObserver stateObserver;
    private final ResultObserver resultObserver;
    /**
     * These progress fields are written only through the static setters, so a published status can
     * combine values from different updates, such as a percent kept from an earlier update.
     */
    private int count;
    private int total;
    private float percent;
    private ScanState state;

    public static final void setPercent(ScanController scanController, float percent) {
        scanController.percent = percent;
    }

    public static final void setTotal(ScanController scanController, int total) {
        scanController.total = total;
    }

    public static final void setCount(ScanController scanController, int count) {
        scanController.count = count;
    }

    public static final void setState(ScanController scanController, ScanState state) {
        scanController.state = state;
    }

    public static final ScanState getState(ScanController scanController) {
        return scanController.state;
    }

    public ScanController(ScanStore scanStore) {
        Preconditions2.checkNotNullParameter(scanStore, "antivirus");
        // A new controller starts as IDLE, so any status published before setState is called
        // reports IDLE.
        this.state = ScanState.IDLE;
        this.store = scanStore;
        this.stateObserver = new ScanControllerStateObserver(this);
        this.resultObserver = new ResultObserver(this);
    }

    @Override
    public final void onCleared() {
        this.stateObserver.dispose();
        this.resultObserver.dispose();
    }

    @Override
    public final void process(Object parameters) {
        // The parameter carries no data but must be a non-null Unit; no results arrive until this
        // subscribes both observers.
        Preconditions2.checkNotNullParameter((Unit) parameters, "parameters");
        this.store.subscribeState(this.stateObserver);
        this.store.subscribeResults(this.resultObserver);
    }

    public static final MediatorLiveData getLiveData(ScanController scanController) {
        return scanController.result;
    }

    public static final void publish(ScanController scanController) {
        // Each publish builds a fresh snapshot from the current fields rather than passing on the
        // incoming progress object.
        scanController.result.setValue(new Result.SuccessResult(new ScanStatusInfo(scanController.total, scanController.count, scanController.percent, scanController.state)));
    }

    public static final class FinishJobRunnable implements Runnable {
        private JobInfoSchedulerService scheduledJobFailureHandler;
        private JobParameters jobParameters;

        private FinishJobRunnable() {
        }

        @Override
        public final void run() {
            // Passing false tells JobScheduler that the job does not need to be rescheduled.
            this.scheduledJobFailureHandler.jobFinished(this.jobParameters, false);
        }

        public FinishJobRunnable(JobInfoSchedulerService jobInfoSchedulerService, JobParameters jobParameters) {
            this.scheduledJobFailureHandler = jobInfoSchedulerService;
            this.jobParameters = jobParameters;
        }
    }
}
