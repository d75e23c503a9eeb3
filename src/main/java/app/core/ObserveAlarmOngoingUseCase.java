package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;

/**
 * AlarmOngoingViewModel's observeAlarmOngoingUseCase: whether the finder's alarm is playing, as
 * Results in ongoing (the alarm screen closes itself when it stops).
 */
public final class ObserveAlarmOngoingUseCase extends RequestProcessor<Unit, Boolean> {
    public final MediatorLiveData<Result<Boolean>> ongoing = liveData;
    private final FinderController2 finder;
    private LiveData<Boolean> source;

    public ObserveAlarmOngoingUseCase(FinderController2 finder) {
        Preconditions2.checkNotNullParameter(finder, "finder");
        this.finder = finder;
    }

    @Override
    public final void execute(Unit parameters) {
        dispose();
        this.source = this.finder.alarmState();
        this.liveData.addSource(this.source, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean playing) {
                liveData.setValue(new Result.SuccessResult<>(Boolean.TRUE.equals(playing)));
            }
        });
    }

    /** Stops observing the finder. */
    @Override
    public final void dispose() {
        if (this.source != null) {
            this.liveData.removeSource(this.source);
            this.source = null;
        }
    }
}
