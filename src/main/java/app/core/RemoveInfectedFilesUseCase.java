package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

import com.telteno.ucf.interfaces.antivirus.InfectedFile;

import java.util.List;

/**
 * Removes infected files and apps through the anti-virus store; result follows the removal's
 * progress (DeleteOperationData), ending in COMPLETED with each file's status.
 */
public final class RemoveInfectedFilesUseCase {
    private final ScanStore antiVirus;
    public final MediatorLiveData<Result<DeleteOperationData>> result = new MediatorLiveData<>();
    private LiveData<DeleteOperationData> running;

    public RemoveInfectedFilesUseCase(ScanStore antiVirus) {
        Preconditions2.checkNotNullParameter(antiVirus, "antiVirus");
        this.antiVirus = antiVirus;
    }

    /**
     * Starts removing the given files; a removal still running is no longer followed.
     */
    public final void setFiles(List<InfectedFile> files) {
        if (running != null) {
            result.removeSource(running);
        }
        final LiveData<DeleteOperationData> progress = antiVirus.deleteInfected(files);
        running = progress;
        result.addSource(progress, new Observer<DeleteOperationData>() {
            @Override
            public void onChanged(DeleteOperationData data) {
                if (data != null) {
                    result.setValue(new Result.SuccessResult<>(data));
                    if (data.state == DeleteOperationData.OperationState.COMPLETED) {
                        result.removeSource(progress);
                    }
                }
            }
        });
    }

    /**
     * The event uploader of the copied transport runtime: what its upload steps
     * (NetworkScanTask.NetworkScanRunnable, ScanStartTask.ScanStartCallback,
     * AntiVirusSwitchTask.ToggleCallback, BatteryOptimizationChecker.ScheduledAction) work on.
     */
    public static final class Dispatcher {
        final Context context;
        final BackendRegistry backend;
        final EventStore retryPolicy;
        final WorkScheduler scheduler;
        final ScopedRunner runner;
        final Clock config;

        public Dispatcher(Context context, BackendRegistry backend, EventStore retryPolicy, WorkScheduler scheduler, ScopedRunner runner, Clock config) {
            this.context = context;
            this.backend = backend;
            this.retryPolicy = retryPolicy;
            this.scheduler = scheduler;
            this.runner = runner;
            this.config = config;
        }
    }
}
