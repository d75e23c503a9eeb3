/*
 * Runs a background update pass as an Android started service, launched through start() with a
 * service type in the intent. onStartCommand admits one run at a time via startId and claims the
 * shared EventDispatcher. It then either drives the step machine in runStep or, when the status or
 * license check fails, marks the update pending, hands waiting to UpdateManager and asks
 * UpdateScheduler to retry. Progress then arrives through the StateListener callbacks, which all
 * go to handleState; it publishes each state and then advances runStep, clears the schedule or
 * reschedules. Paths that finish or give up end in cleanup, which releases the dispatcher and
 * stops the service for the recorded start id.
 */
package com.telteno.ucf.provisioning.updater;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.os.IBinder;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telteno.ucf.interfaces.provisioning.ServiceState;
import com.telteno.ucf.provisioning.ProvisioningManager;

import app.core.EventDispatcher;
import org.koin.core.qualifier.Qualifier;
import app.core.InfoRepository;
import app.core.LicenseMonitor;
import app.core.NotificationController;
import kotlin.jvm.functions.Function0;
import app.core.Preconditions2;
import app.core.ProvisioningCoordinator;
import app.core.Result;
import app.core.SettingsStore;
import app.core.SettingsStore4;
import app.core.StateListener;
import app.core.TelemetryReporter;
import org.koin.java.KoinJavaComponent;
import app.core.UpdateManager;
import app.core.UpdateScheduler;

public class UpdaterService extends Service implements StateListener {

    // Rolling counters driving the parity checks throughout this class.
    private static int seqWrite = 0, seqRead = 1;
    // Encoded character table read by decode().
    private static char[] table = { 0x55, 0x47ca, 0x8f10, 0xd74f, 0x1e9c, 0x66c7, 0xae2e, 0xf645, 0x3db5, 0x85f8,
            0xcd32, 0x1497, 0x5cdb, 0xa417 };
    private static long salt = 4196401094951913402L;
    /**
     * Obtained from Koin in onStartCommand once the dispatcher is claimed; it stays null until
     * then, and cleanup does not reset it.
     */
    private NotificationController settings;
    /**
     * Service type from the start intent; 0 means nothing to do, and the value is written to
     * PENDING_UPDATE when the run is deferred.
     */
    private int serviceType;
    /**
     * Position in the runStep state machine: runStep handles 101, 102, 103 and 105 through 108,
     * while 100 and the other values set elsewhere mark an idle or finished run.
     */
    private int step;
    /**
     * Start id of the run in progress, or 0 when idle; guarded by this object's monitor and reset
     * by cleanup.
     */
    private Integer startId;

    /**
     * Starts idle, with step 100 and startId 0, so the first onStartCommand begins a new run.
     */
    public UpdaterService() {
        this.settings = null;
        this.serviceType = 0;
        this.step = 100;
        this.startId = 0;
    }

    /**
     * Static accessor used by the delayed thread in handleState; it reads the field when called,
     * so it returns whatever controller is set at that moment, null if onStartCommand never
     * reached the Koin lookup.
     */
    static NotificationController getSettings(UpdaterService service) {
        int counter = seqRead + 125;
        seqWrite = counter % 128;
        NotificationController result = service.settings;
        if (counter % 2 != 0) {
        }
        int next = seqWrite + 73;
        seqRead = next % 128;
        if (next % 2 != 0) {
            return result;
        }
        return result;
    }

    /**
     * Builds an explicit intent for this service carrying serviceType under the SERVICE_TYPE
     * extra; passing 0 makes onStartCommand stop without doing work.
     */
    public static void start(int serviceType, Context context) {
        synchronized (UpdaterService.class) {
            Intent intent = new Intent(context, UpdaterService.class);
            intent.putExtra("com.telteno.updater.UpdaterService.SERVICE_TYPE", serviceType);
            context.startService(intent);
        }
    }

    @Override
    public void onCreate() {
        int counter = seqWrite + 117;
        seqRead = counter % 128;
        super.onCreate();
        int next = seqWrite + 65;
        seqRead = next % 128;
        if (next % 2 == 0) {
        }
    }

    /**
     * Dispatcher registration and ownership are released by cleanup, not here.
     */
    @Override
    public void onDestroy() {
        int counter = seqRead + 25;
        seqWrite = counter % 128;
        boolean odd = counter % 2 != 0;
        super.onDestroy();
        if (odd) {
        }
        int next = seqRead + 109;
        seqWrite = next % 128;
        if (next % 2 == 0) {
            return;
        }
    }

    /**
     * Admits a start only when no run is active, then gates the run on dispatcher ownership and on
     * the coordinator's status check.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        decode((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 14,
                "The webpage could not be displayed. Try to refresh or close the tab.".codePointAt(22) - 98,
                (char) (getPackageName().length() - 31)).intern();
        super.onStartCommand(intent, flags, startId);
        synchronized (this) {
            // A nonzero startId means a run is already active: the newer id is kept so that
            // cleanup's stopSelfResult matches the latest start, pending scheduler work is
            // cleared, and no second run begins.
            if (this.startId.intValue() != 0) {
                this.startId = startId;
                UpdateScheduler.getInstance().clear();
                return START_NOT_STICKY;
            }
            this.startId = startId;
        }

        // Defaults to 1 so a null intent still runs; a non-null intent with a missing extra reads
        // 0 and stops below.
        this.serviceType = 1;
        if (intent != null) {
            this.serviceType = intent.getIntExtra("com.telteno.updater.UpdaterService.SERVICE_TYPE", 0);
        }
        if (this.serviceType == 0) {
            this.cleanup();
            return START_NOT_STICKY;
        }

        SettingsStore.getInstance();
        SettingsStore4 store = SettingsStore.getInstance();
        if (store == null) {
            Preconditions2.fail();
        }
        // Clears the pending marker before trying; it is set back to serviceType only on the
        // deferred path further down.
        store.putInt(SettingsStore.SettingKey.PENDING_UPDATE,
                Integer.valueOf(0));

        // claim fails when the dispatcher is held elsewhere; the pass is retried after 30 * 60 *
        // 1000 = 1,800,000 ms, that is 30 minutes.
        if (!EventDispatcher.instance().claim((Object) this)) {
            UpdateScheduler.getInstance().schedule(30 * 60 * 1000L);
            this.cleanup();
            return START_NOT_STICKY;
        }
        // Registers this service for dispatcher callbacks, which reach handleState; cleanup
        // removes it again.
        EventDispatcher.instance().add(this);

        // runStep begins at 101, which moves straight on to 102.
        this.step = 101;
        this.settings = KoinJavaComponent.get(NotificationController.class, (Qualifier) null, (Function0) null);
        SettingsStore.getInstance();
        SettingsStore4 currentStore = SettingsStore.getInstance();
        if (currentStore == null) {
            Preconditions2.fail();
        }
        currentStore.putInt(SettingsStore.SettingKey.PENDING_UPDATE,
                Integer.valueOf(0));

        ProvisioningCoordinator.instance();
        ProvisioningCoordinator coordinator = ProvisioningCoordinator.instance();
        if (coordinator == null) {
            Preconditions2.fail();
        }
        int transition = coordinator.networkStatus.checkStatus(105);
        decode(getPackageName().codePointAt(12) - 95, View.combineMeasuredStates(0, 0),
                (char) (getApplicationInfo().targetSdkVersion - 30)).intern();
        // A status result of 1 together with a license state other than Undefined lets the run
        // proceed now.
        if (transition == 1 && LicenseMonitor.instance.getCurrentState() != ServiceState.Undefined) {
            this.runStep();
            // START_REDELIVER_INTENT asks the system to restart with the same intent if the
            // process dies while the step machine waits for callbacks; cleanup is not called
            // because those callbacks continue the run.
            return START_REDELIVER_INTENT;
        }

        // Deferred path: serviceType is recorded as pending, UpdateManager is registered for
        // network state changes, and a retry is scheduled in 60 * 1000 = 60,000 ms before the
        // service stops.
        store.putInt(SettingsStore.SettingKey.PENDING_UPDATE,
                Integer.valueOf(this.serviceType));
        ProvisioningCoordinator.instance();
        ProvisioningCoordinator taskCoordinator = ProvisioningCoordinator.instance();
        if (taskCoordinator == null) {
            Preconditions2.fail();
        }
        taskCoordinator.networkStateChangeNotifier.addListener(UpdateManager.getInstance());
        UpdateScheduler.getInstance().schedule(60 * 1000L);
        this.cleanup();
        return START_NOT_STICKY;
    }

    /**
     * Ends the run and stops the service; step becomes 21 or 100 depending on counter parity, and
     * the method always returns true. It neither schedules nor clears scheduler work itself.
     */
    private boolean scheduleUpdate() {
        int counter = seqRead + 21;
        seqWrite = counter % 128;
        if (counter % 2 != 0) {
            this.step = 21;
        } else {
            this.step = 100;
        }
        this.cleanup();
        return true;
    }

    /**
     * Finishes a run for good: step becomes 100 or 70, the stored SCHEDULED_UPDATE_TIME is set to
     * null, pending scheduler work is cleared and the service stops. Always returns true.
     */
    private boolean clearScheduledTime() {
        int counter = seqWrite + 59;
        seqRead = counter % 128;
        if (counter % 2 != 0) {
            this.step = 100;
        } else {
            this.step = 70;
        }
        SettingsStore.getInstance();
        SettingsStore4 store = SettingsStore.getInstance();
        if (store == null) {
            Preconditions2.fail();
        }
        store.putDate(SettingsStore.SettingKey.SCHEDULED_UPDATE_TIME, null);
        UpdateScheduler.getInstance().clear();
        this.cleanup();
        return true;
    }

    /**
     * Advances the step machine, recursing through steps that need no callback. Trace from 101: it
     * moves to 102, which dispatches a string and returns true to wait; the next callback (state 1
     * or -11) re-enters at 103, which checks status 104. If that is not 1 the chain runs 108 then
     * 107, ending in clearScheduledTime and logTimestamp; otherwise it sets 105, dispatches a
     * signal and waits, and the following callback runs 105, 106, 108 and 107 to the same end.
     */
    private boolean runStep() {
        boolean result;
        switch (this.step) {
            case 101: {
                decode(14, getPackageName().codePointAt(15) - 104,
                        (char) ("Slide thumb from the left or right edge to open quick controls and hide app and URL bars"
                                .codePointAt(42) - 32)).intern();
                this.step = 102;
                result = this.runStep();
                break;
            }
            case 102: {
                decode(ExpandableListView.getPackedPositionChild(0L) + 15, ViewConfiguration.getJumpTapTimeout() >> 16,
                        (char) (getPackageName().length() - 31)).intern();
                this.step = 103;
                EventDispatcher.instance();
                // Returns true without recursing, so the run pauses here until a dispatcher
                // callback calls handleState.
                EventDispatcher.dispatchString(null, false);
                result = true;
                break;
            }
            case 103: {
                ProvisioningCoordinator.instance();
                ProvisioningCoordinator coordinator = ProvisioningCoordinator.instance();
                if (coordinator == null) {
                    Preconditions2.fail();
                    int counter = seqWrite + 61;
                    seqRead = counter % 128;
                }
                if (coordinator.networkStatus.checkStatus(104) != 1) {
                    decode(getApplicationInfo().targetSdkVersion - 16, TextUtils.indexOf("", "", 0),
                            (char) (ImageFormat.getBitsPerPixel(0) + 1)).intern();
                    this.step = 108;
                    result = this.runStep();
                    break;
                }
                int length = getPackageName().codePointAt(13) - 101;
                int offset = "Your subscription has expired".codePointAt(21) - 32;
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                decode(length, offset,
                        (char) (-1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1))).intern();
                this.step = 105;
                EventDispatcher.instance();
                EventDispatcher.dispatchSignal();
                result = true;
                break;
            }
            case 105: {
                decode(getPackageName().length() - 17, 0,
                        (char) (getApplicationInfo().targetSdkVersion - 30)).intern();
                this.step = 106;
                result = this.runStep();
                int counter = seqRead + 125;
                seqWrite = counter % 128;
                break;
            }
            case 106: {
                this.step = 108;
                result = this.runStep();
                int counter = seqWrite + 75;
                seqRead = counter % 128;
                break;
            }
            // Terminal step: clears the schedule and stops the service, then reports the last
            // update date.
            case 107:
                result = this.clearScheduledTime();
                this.logTimestamp();
                break;
            case 108:
                this.step = 107;
                result = this.runStep();
                break;
            default:
                // Reached for 104 and for any value outside 101 to 108, such as 100 after a
                // finished run.
                throw new IllegalArgumentException("unhandled step: " + this.step);
        }

        if (!result) {
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            decode((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 14, 0,
                    (char) ("Clear all Data".codePointAt(1) - 108)).intern();
            this.clearScheduledTime();
            this.logTimestamp();
        }
        return result;
    }

    /**
     * Sends LAST_UPDATE_DATE from SettingsStore to the Koin-provided TelemetryReporter as epoch
     * milliseconds in decimal text, then flushes the reporter.
     */
    private void logTimestamp() {
        int counter = seqRead + 67;
        seqWrite = counter % 128;
        TelemetryReporter reporter = KoinJavaComponent.get(TelemetryReporter.class, (Qualifier) null, (Function0) null);
        SettingsStore info = SettingsStore.getInstance();
        reporter.put(SettingsStore.SettingKey.LAST_UPDATE_DATE.toString(), Long.valueOf(info.getDate(SettingsStore.SettingKey.LAST_UPDATE_DATE).getTime()).toString());
        reporter.flush();
        int next = seqWrite + 85;
        seqRead = next % 128;
        if (next % 2 == 0) {
        }
    }

    private void handleState(int state) {
        int counter = seqRead + 27;
        seqWrite = counter % 128;
        if (counter % 2 == 0) {
            ProvisioningCoordinator.instance();
            if (ProvisioningCoordinator.instance() == null) {
                Preconditions2.fail();
            }
        } else {
            ProvisioningCoordinator.instance();
            ProvisioningCoordinator coordinator = ProvisioningCoordinator.instance();
            if (coordinator == null) {
                Preconditions2.fail();
            }
        }

        // Every code is published to the updater status LiveData before branching, so observers
        // see it whatever follows; postValue hands it to the main thread, so this works from any
        // thread.
        ProvisioningManager.getUpdaterStatusLive().postValue(new Result.SuccessResult(Integer.valueOf(state)));
        switch (state) {
            // Ends the run without touching the stored schedule.
            case -29: {
                decode(getApplicationInfo().targetSdkVersion - 16, getApplicationInfo().targetSdkVersion - 30,
                        (char) (getApplicationInfo().targetSdkVersion - 30)).intern();
                this.scheduleUpdate();
                return;
            }
            // These failure codes finish the run and clear the stored schedule, as -23, -20 and -3
            // below also do.
            case -28:
            case -27:
            case -26:
            case -25:
            case -24:
            case -21:
            case -18:
            case -17:
            case -16:
            case -15:
            case -14:
            case -13:
            case -12:
            case -10:
            case -9:
            case -8:
            case -7:
            case -6:
            case -5:
            case -1: {
                decode(14, 0, (char) 0).intern();
                this.clearScheduledTime();
                int next = seqWrite + 73;
                seqRead = next % 128;
                if (next % 2 != 0) {
                    return;
                }
                return;
            }
            case -23:
            case -20:
            case -3: {
                this.clearScheduledTime();
                return;
            }
            // The thread is started in the background, where it sleeps 10,000 ms and then invokes
            // settings, which may be null. The calling thread goes straight on to
            // scheduleUpdate().
            case -22: {
                UpdaterService service = this;
                // The thread holds this service and reads settings only after its sleep, so the
                // controller fetched in onStartCommand is still used even though scheduleUpdate
                // has already called cleanup.
                new Thread(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            Thread.sleep(10000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        UpdaterService.getSettings(service).show(-43, null, new Object[0]);
                    }
                }).start();
                this.scheduleUpdate();
                return;
            }
            // Codes -11 and 1 both resume runStep at the current step, for example 103 after step
            // 102 has paused.
            case -11: {
                this.runStep();
                return;
            }
            case -4:
            case -2: {
                decode(14, "Check your network connection and try again.".codePointAt(32) - 100, (char) 0).intern();
                this.step = 100;
                // Resets step to 100 and retries after 900 * 1000 = 900,000 ms, that is 15
                // minutes, keeping the stored schedule.
                UpdateScheduler.getInstance().schedule(900 * 1000L);
                this.cleanup();
                return;
            }
            case 1: {
                this.runStep();
                int next = seqWrite + 105;
                seqRead = next % 128;
                if (next % 2 != 0) {
                    return;
                }
                return;
            }
            // Any unlisted code, including 0 and positive codes other than 1, ends the run the
            // same way -29 does.
            default: {
                this.scheduleUpdate();
                decode("Map".codePointAt(1) - 83, 0, (char) TextUtils.indexOf("", "", 0, 0)).intern();
                return;
            }
        }
    }

    /**
     * Detaches from the dispatcher and stops the service.
     */
    private void cleanup() {
        EventDispatcher.instance().remove(this);
        EventDispatcher dispatcher = EventDispatcher.instance();
        // Ownership is released only if this service still holds it, so a later claimant is not
        // freed by mistake.
        synchronized (dispatcher) {
            if (dispatcher.owner == this) {
                dispatcher.owner = null;
            }
        }

        synchronized (this) {
            // stopSelfResult stops the service only when the id matches the most recent start,
            // which is why onStartCommand keeps the newest id; resetting to 0 lets the next start
            // begin a fresh run.
            this.stopSelfResult(this.startId.intValue());
            this.startId = 0;
        }
    }

    /**
     * onStateChanged, onEvent and onResult all forward the code unchanged to handleState.
     */
    @Override
    public final void onStateChanged(int state) {
        int counter = seqWrite + 1;
        seqRead = counter % 128;
        this.handleState(state);
        int next = seqWrite + 105;
        seqRead = next % 128;
        if (next % 2 != 0) {
            return;
        }
    }

    @Override
    public final void onEvent(int state) {
        int counter = seqWrite + 85;
        seqRead = counter % 128;
        boolean even = counter % 2 == 0;
        this.handleState(state);
        if (even) {
        }
        int next = seqWrite + 91;
        seqRead = next % 128;
        if (next % 2 != 0) {
            return;
        }
    }

    @Override
    public final void onResult(int state) {
        int counter = seqWrite + 39;
        seqRead = counter % 128;
        // Both branches make the same call, so every result code reaches handleState.
        if (counter % 2 == 0) {
            this.handleState(state);
        } else {
            this.handleState(state);
        }
    }

    // Rebuilds a string from the character table.
    private static String decode(int length, int offset, char key) {
        // Returns an empty string when the requested span would run past the end of the table.
        if (offset + length > table.length) return "";
        int counter = seqRead + 73;
        seqWrite = counter % 128;
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            int next = seqWrite + 89;
            seqRead = next % 128;
            if (next % 2 != 0) {
                chars[index] = (char) (int) (table[offset + index] ^ index * salt ^ key);
                index++;
            } else {
                chars[index] = (char) (int) ((table[offset * index] ^ index * salt) / key);
                index += 15;
            }
        }
        return new String(chars);
    }

    /**
     * Returning null refuses binding, so the service runs only as a started service via start().
     */
    @Override
    public IBinder onBind(Intent intent) {
        int counter = seqWrite + 97;
        seqRead = counter % 128;
        if (counter % 2 == 0) {
        }
        int next = seqRead + 59;
        seqWrite = next % 128;
        if (next % 2 != 0) {
        }
        return null;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
