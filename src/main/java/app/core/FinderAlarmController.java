/*
 * Publishes the finder's alarm state as Result values on the processor's MediatorLiveData. execute
 * attaches an AlarmValueObserver to the alarm LiveData and records it in observed, so later calls
 * change nothing. getLiveData gives that observer access to the mediator.
 */
package app.core;

import androidx.lifecycle.LiveData;

import java.io.File;
import java.io.IOException;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipFile;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;

public final class FinderAlarmController extends RequestProcessor<Unit, Boolean> {
    private LiveData<Boolean> observed;
    private final FinderController2 finder;

    public FinderAlarmController(FinderController2 finder) {
        Preconditions2.checkParameter(finder, "finder");
        this.finder = finder;
    }

    @Override
    public final void execute(Unit parameters) {
        Preconditions2.checkParameter(parameters, "parameters");
        // the alarm source is only attached once
        if (observed == null) {
            liveData.addSource(finder.alarmState(), new AlarmValueObserver(this));
            this.observed = finder.alarmState();
        }
    }

    public static final MediatorLiveData<Result<Boolean>> getLiveData(FinderAlarmController controller) {
        return controller.liveData;
    }
}
