/*
 * Connects the scan store to antivirus notifications. The constructor builds five
 * PauseableObservers that each hold this presenter and use the static accessors to reach its
 * notifications, navigation launcher, store and schedule status. process must run to connect them:
 * it registers ScanEnabledListener on the store's enabled state, sets each observer's paused flag
 * from the current value and subscribes the five observers to their streams. onCleared disposes
 * them. The nested CallbackDispatcher hands scheduled events to an executor.
 */
package app.core;

import android.graphics.PointF;

import androidx.lifecycle.LiveData;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.logging.Logger;
import androidx.lifecycle.Observer;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.scheduling.Scheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import javax.inject.Inject;
import kotlin.Unit;

public final class ScanStatusPresenter extends RequestProcessor {
    /**
     * initCipherKey sets this to an empty array in the static initializer, so decode returns the
     * empty string at once.
     */
    private static int[] cipherKey;
    // Counters updated throughout the class; they only steer dead branches.
    private static int seedA = 1;
    private static int seedB;
    private final ScanStore scanStore;
    private final NotificationController notifications;
    private final NavigationLauncher navigationLauncher;
    private final ScheduleStatus scheduleStatus;
    private final InstallScanObserver installScanObserver;
    private final ScanStateObserver scanStateObserver;
    private final ScanResultObserver scanResultObserver;
    private final InfectionObserver infectionObserver;
    private final ScanHistoryObserver scanHistoryObserver;
    /**
     * Built with Arrays.asList, so the list has a fixed size and no observers can be added or
     * removed later.
     */
    private final List<PauseableObserver<? extends Result<Object>>> observers;
    /**
     * Only these ids are cancelled by number when scanning is disabled; 4 and 5 are not in the
     * list.
     */
    private final List<Integer> notificationIds;

    static {
        initCipherKey();
        seedB = (seedA + 45) % 128;
        if (seedB % 2 != 0) {
        }
    }

    /**
     * The static accessors let the observer and handler classes read the private fields of the
     * presenter passed in.
     */
    public static final NotificationController getNotifications(ScanStatusPresenter presenter) {
        seedB = (seedA + 27) % 128;
        NotificationController returntrue = presenter.notifications;
        seedB = (seedA + 123) % 128;
        return returntrue;
    }

    public static final List getNotificationIds(ScanStatusPresenter presenter) {
        seedA = (seedB + 21) % 128;
        List returntrue = presenter.notificationIds;
        if (seedA % 2 == 0) {
        }
        seedB = (seedA + 117) % 128;
        return returntrue;
    }

    public static final List getObservers(ScanStatusPresenter presenter) {
        seedA = (seedB + 53) % 128;
        List returntrue;
        if (seedA % 2 == 0) {
            returntrue = presenter.observers;
        } else {
            returntrue = presenter.observers;
        }
        seedB = (seedA + 89) % 128;
        if (seedB % 2 != 0) {
        }
        return returntrue;
    }

    public static final NavigationLauncher getNavigationLauncher(ScanStatusPresenter presenter) {
        seedB = (seedA + 41) % 128;
        NavigationLauncher returntrue = presenter.navigationLauncher;
        seedA = (seedB + 9) % 128;
        if (seedA % 2 == 0) {
        }
        return returntrue;
    }

    public static final ScanStore getScanStore(ScanStatusPresenter presenter) {
        seedB = (seedA + 11) % 128;
        ScanStore returntrue;
        if (seedB % 2 != 0) {
            returntrue = presenter.scanStore;
        } else {
            returntrue = presenter.scanStore;
        }
        return returntrue;
    }

    public static final ScheduleStatus getScheduleStatus(ScanStatusPresenter presenter) {
        seedA = (seedB + 75) % 128;
        ScheduleStatus returntrue;
        if (seedA % 2 == 0) {
            returntrue = presenter.scheduleStatus;
        } else {
            returntrue = presenter.scheduleStatus;
        }
        return returntrue;
    }

    /**
     * Expects a Unit argument, and no notifications are handled until this runs, because the
     * observers are subscribed only at its end.
     */
    @Override
    public final void process(Object parameters) {
        Preconditions2.checkParameter((Unit) parameters, "parameters");
        float length = PointF.length(0.0F, 0.0F);
        decode((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 32, new int[]{}).intern();
        // From now on, every change of the enabled flag re-pauses or resumes all observers through
        // ScanEnabledListener.
        result.addSource(this.scanStore.enabledState(), (Observer) new ScanEnabledListener(this));
        Iterator iterator = ((Iterable) this.observers).iterator();
        while (iterator.hasNext()) {
            seedB = (seedA + 59) % 128;
            PauseableObserver observer;
            Object value;
            if (seedB % 2 != 0) {
                observer = (PauseableObserver) iterator.next();
                value = this.scanStore.enabledState().getValue();
                if (value != null) {
                    seedB = (seedA + 23) % 128;
                } else {
                    value = null;
                }
            } else {
                observer = (PauseableObserver) iterator.next();
                value = this.scanStore.enabledState().getValue();
                if (value != null) {
                    seedB = (seedA + 23) % 128;
                } else {
                    value = null;
                }
            }
            // A missing value counts as disabled, so observers start paused until the store
            // reports true.
            Boolean enabled = (Boolean) value;
            if (enabled == null) {
                seedA = (seedB + 111) % 128;
                enabled = Boolean.FALSE;
                seedB = (seedA + 89) % 128;
            }
            observer.paused = !enabled;
        }
        // Each observer is subscribed to exactly one stream of the store.
        this.scanStore.subscribeInstallScanStatus((io.reactivex.Observer) this.installScanObserver);
        this.scanStore.subscribeScanResults((io.reactivex.Observer) this.scanResultObserver);
        this.scanStore.subscribeScanState((io.reactivex.Observer) this.scanStateObserver);
        this.scanStore.subscribeInfections((io.reactivex.Observer) this.infectionObserver);
        this.scanStore.subscribeScanHistory((io.reactivex.Observer) this.scanHistoryObserver);
    }

    /**
     * Stores the four dependencies, creates each observer with a back-reference to this presenter
     * and fixes the observer and id lists.
     */
    public ScanStatusPresenter(ScanStore scanStore, NotificationController notifications, NavigationLauncher navigationLauncher, ScheduleStatus fClock) {
        super();
        Preconditions2.checkParameter(scanStore, "antiVirus");
        Preconditions2.checkParameter(notifications, "notifications");
        Preconditions2.checkParameter(navigationLauncher, "deepLinkCreator");
        Preconditions2.checkParameter(fClock, "fClock");
        this.scanStore = scanStore;
        this.notifications = notifications;
        this.navigationLauncher = navigationLauncher;
        this.scheduleStatus = fClock;
        this.installScanObserver = new InstallScanObserver(this);
        this.scanStateObserver = new ScanStateObserver(this);
        this.scanResultObserver = new ScanResultObserver(this);
        this.infectionObserver = new InfectionObserver(this);
        this.scanHistoryObserver = new ScanHistoryObserver(this);
        // In this order the scan result observer comes before the scan state observer; pausing and
        // disposal follow it.
        PauseableObserver[] elements = {(PauseableObserver) this.installScanObserver, (PauseableObserver) this.scanResultObserver,
                (PauseableObserver) this.scanStateObserver, (PauseableObserver) this.infectionObserver,
                (PauseableObserver) this.scanHistoryObserver};
        Preconditions2.checkReceiver(elements, "elements");
        Preconditions2.checkReceiver(elements, "$this$asList");
        List list = Arrays.asList(elements);
        Preconditions2.checkExpression(list, "ArraysUtilJVM.asList(this)");
        seedB = (seedA + 103) % 128;
        this.observers = list;
        Integer[] ids = {3, 6, 8};
        Preconditions2.checkReceiver(ids, "elements");
        Preconditions2.checkReceiver(ids, "$this$asList");
        List<Integer> idList = Arrays.asList(ids);
        Preconditions2.checkExpression(idList, "ArraysUtilJVM.asList(this)");
        seedB = (seedA + 65) % 128;
        this.notificationIds = idList;
    }

    /**
     * Disposes every observer before the superclass cleanup; the list keeps the disposed
     * observers.
     */
    @Override
    public final void onCleared() {
        seedA = (seedB + 65) % 128;
        Iterator t = ((Iterable) this.observers).iterator();

        while (t.hasNext()) {
            seedB = (seedA + 31) % 128;
            ((PauseableObserver) t.next()).dispose();
        }

        super.onCleared();
    }

    /**
     * Splits each int into its high and low 16 bits as two chars, decrypts four chars at a time
     * with BlockCipher.decrypt and returns the first length chars. It needs an even number of ints
     * and a length no greater than twice that count.
     */
    private static String decode(int length, int[] data) {
        // The text is blank in this build.
        if (cipherKey.length == 0 || data.length == 0) {
            return "";
        }
        char[] block = new char[4];
        char[] cOut = new char[data.length << 1];
        // Works on a copy, so the static key stays as set whatever decrypt does to cKey.
        int[] cKey = (int[]) cipherKey.clone();
        int i = 0;
        while (i < data.length) {
            seedA = (seedB + 31) % 128;
            // Example: 0x00410042 yields chars 0x0041 then 0x0042.
            block[0] = (char) (data[i] >> 16);
            block[1] = (char) data[i];
            int next = i + 1;
            block[2] = (char) (data[next] >> 16);
            block[3] = (char) data[next];

            BlockCipher.decrypt(block, cKey, false);

            int offset = i << 1;
            cOut[offset] = block[0];
            cOut[offset + 1] = block[1];
            cOut[offset + 2] = block[2];
            cOut[offset + 3] = block[3];
            i += 2;
            seedB = (seedA + 23) % 128;
        }
        return new String(cOut, 0, length);
    }

    static void initCipherKey() {
        cipherKey = new int[]{};
    }

    /**
     * Schedules work without blocking: schedule wraps its arguments in a
     * ScanResultsDispatcher.ScheduleTask and hands it to the executor, returning at once.
     */
    public static final class CallbackDispatcher implements Scheduler {
        static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());

        private Executor executor;

        BackendRegistry router;

        WorkScheduler scheduler;

        EventStore retryPolicy;

        ScopedRunner scopedRunner;

        /**
         * Leaves every field null; only the injected constructor sets the executor that schedule
         * needs.
         */
        private CallbackDispatcher() {}

        @Inject
        public CallbackDispatcher(Executor executor, BackendRegistry eventRouter, WorkScheduler jobScheduler, EventStore retryPolicy, ScopedRunner scopedRunner) {
            this.executor = executor;
            this.router = eventRouter;
            this.scheduler = jobScheduler;
            this.retryPolicy = retryPolicy;
            this.scopedRunner = scopedRunner;
        }

        @Override
        public final void schedule(TransportContext event, EventInternal state, TransportScheduleCallback errorCallback) {
            // The task receives this dispatcher, then event, errorCallback and state, an order
            // different from schedule's parameters.
            this.executor.execute(new ScanResultsDispatcher.ScheduleTask(
this, event, errorCallback, state));
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
