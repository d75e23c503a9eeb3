package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;

/** The family rules' time statistics (time left today, bedtime) as Results, while started. */
public final class ObserveAppControlTimeStatsUseCase extends RequestProcessor<Unit, TimeStats> {
    private final AppInstallStore appInstallStore;
    private LiveData<TimeStats> source;

    public ObserveAppControlTimeStatsUseCase(AppInstallStore appInstallStore) {
        Preconditions2.checkNotNullParameter(appInstallStore, "appInstallStore");
        this.appInstallStore = appInstallStore;
    }

    @Override
    public final void execute(Unit parameters) {
        stop();
        this.source = this.appInstallStore.timeStatsLive();
        this.result.addSource(this.source, new Observer<TimeStats>() {
            @Override
            public void onChanged(TimeStats stats) {
                if (stats != null) {
                    result.setValue(new Result.SuccessResult<TimeStats>(stats));
                }
            }
        });
    }

    @Override
    public final void stop() {
        if (this.source != null) {
            this.result.removeSource(this.source);
            this.source = null;
        }
    }

    @Override
    public final void onCleared() {
        stop();
    }
}
