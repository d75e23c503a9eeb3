/*
 * Opens the alarm silencer whenever the finder reports an ongoing alarm. execute subscribes an
 * AlarmStateObserver to the finder's alarm LiveData, and that observer reaches back through
 * getLauncher to call showAlarmSilencer.
 */
package app.core;

import java.util.zip.ZipEntry;
import kotlin.Unit;

public final class AlarmStateController extends RequestProcessor<Unit, Unit> {
    private final FinderController2 finder;
    private final FinderSetupView launcher;

    /**
     * Static accessor that lets AlarmStateObserver, which holds only the controller, reach the
     * launcher.
     */
    public static final FinderSetupView getLauncher(AlarmStateController controller) {
        return controller.launcher;
    }

    @Override
    public final void execute(Unit parameters) {
        Preconditions2.checkParameter(parameters, "parameters");
        liveData.addSource(finder.alarmState(), new AlarmStateObserver(this));
    }

    public AlarmStateController(FinderController2 finder, FinderSetupView activityLauncher) {
        Preconditions2.checkParameter(finder, "finder");
        Preconditions2.checkParameter(activityLauncher, "activityLauncher");
        this.finder = finder;
        this.launcher = activityLauncher;
    }

    /**
     * Pairs a ZipEntry with a separate name; the no-argument constructor leaves both fields null.
     */
    public static final class ZipEntryInfo {
        public ZipEntry entry;
        public String name;

        private ZipEntryInfo() {}

        ZipEntryInfo(ZipEntry entry, String name) {
            this.entry = entry;
            this.name = name;
        }
    }
}
