package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;

/** Whether the family rules set a daily time limit (weekdays or weekend), as Results, while started. */
public final class ObserveDailyTimeLimitsEnabledUseCase extends RequestProcessor<Unit, Boolean> {
    private final AppInstallStore appInstallStore;
    private LiveData<TimeStats> source;

    public ObserveDailyTimeLimitsEnabledUseCase(AppInstallStore appInstallStore) {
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
                    result.setValue(new Result.SuccessResult<Boolean>(stats.weekdayDailyLimit != null || stats.weekendDailyLimit != null));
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
