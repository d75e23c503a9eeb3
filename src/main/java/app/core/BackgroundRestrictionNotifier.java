/*
 * Reacts to background restriction as a task. When BackgroundRestrictionChecker reports a
 * restriction, execute builds a pending intent for the restricted-error target, shows notification
 * 15 with it and navigates to the same error view. Otherwise it cancels notification 124 or 15,
 * chosen by the parity of a counter sum. It returns Unit.INSTANCE in both cases. Dependencies
 * bundles an injected Executor, EventStore, WorkScheduler and ScopedRunner.
 */
package app.core;

import android.app.PendingIntent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import java.util.concurrent.Executor;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import javax.inject.Inject;
import kotlin.Unit;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public final class BackgroundRestrictionNotifier extends LiveTaskRunner {
    // Dependencies struct
    public static final class Dependencies {
        public Executor executor;
        EventStore retryPolicy;
        WorkScheduler jobScheduler;
        ScopedRunner scopedRunner;

        private Dependencies() {
        }

        @Inject
        public Dependencies(Executor executor, EventStore retryPolicy, WorkScheduler jobScheduler, ScopedRunner scopedRunner) {
            this.executor = executor;
            this.retryPolicy = retryPolicy;
            this.jobScheduler = jobScheduler;
            this.scopedRunner = scopedRunner;
        }
    }

    private final NotificationController notifications;
    private final NavigateManuallyUseCase navigateManually;
    private final NavigationLauncher deepLinkCreator;
    private final TelemetryReporter tracking;
    private final ScheduleStatus scheduleStatus;
    /**
     * Only its isBackgroundRestricted result decides which branch execute takes.
     */
    private final BackgroundRestrictionChecker backgroundRestrictionUtilities;

    /**
     * Holds the key for BlockCipher.transform. decodeString clones it for each call, so any change
     * transform makes to its key array does not reach this shared copy.
     */
    private static int[] keyTable;
    // Rolling counters that only steer control-flow noise
    private static int sequenceA;
    private static int sequenceB;

    static {
        sequenceB = 1;
        initKeys();
        int i = sequenceA + 105;
        sequenceB = i % 128;
        if (i % 2 == 0) {
        }
    }

    public BackgroundRestrictionNotifier(NotificationController notifications, NavigateManuallyUseCase navigateManuallyUseCase, NavigationLauncher deepLinkCreator, TelemetryReporter tracking, ScheduleStatus scheduleStatus, BackgroundRestrictionChecker backgroundRestrictionUtilities) {
        super();
        Preconditions2.checkParameter(notifications, "notifications");
        Preconditions2.checkParameter(navigateManuallyUseCase, "navigateManuallyUseCase");
        Preconditions2.checkParameter(deepLinkCreator, "deepLinkCreator");
        Preconditions2.checkParameter(tracking, "tracking");
        Preconditions2.checkParameter(scheduleStatus, "fClock");
        Preconditions2.checkParameter(backgroundRestrictionUtilities, "backgroundRestrictionUtilities");

        this.notifications = notifications;
        this.navigateManually = navigateManuallyUseCase;
        this.deepLinkCreator = deepLinkCreator;
        this.tracking = tracking;
        this.scheduleStatus = scheduleStatus;
        this.backgroundRestrictionUtilities = backgroundRestrictionUtilities;
    }

    @Override
    public Object execute(Object parameters) {
        // A parameters object that is not a Unit fails this cast with a ClassCastException, before
        // the restriction is checked.
        Preconditions2.checkParameter((Unit) parameters, "parameters");
        int v = Drawable.resolveOpacity(0, 0);
        int v0 = 33 - v;
        int[] arr = new int[]{};
        String dummy = decodeString(v0, arr).intern();

        // The restriction result maps to 44 or 0, and only 44 takes the notify-and-navigate
        // branch.
        int v1 = backgroundRestrictionUtilities.isBackgroundRestricted() ? 44 : 0;

        if (v1 == 44) {
            int v2 = TextUtils.indexOf("", "", 0);
            int v3 = v2;
            int[] arr2 = new int[]{};
            String dummy2 = decodeString(v3 + 33, arr2).intern();

            PendingIntent pendingIntent = this.deepLinkCreator.pendingIntentFor(NavigationLauncher.NavigationTarget.TARGET_ERROR_BACKGROUND_RESTRICTED, null);
            // Notification id 15 carries the pending intent. The else branch cancels the same id
            // when its counter sum is even, so a later unrestricted run can remove this
            // notification.
            notifications.show(15, pendingIntent, new Object[0]);

            navigateManually.launch(new NavigationParams(ActivityView.ERROR_BACKGROUND_RESTRICTED));
            int t = sequenceA + 33;
            sequenceB = t % 128;
            int parity = t % 2;
        } else {
            int[] arr3 = new int[]{};
            String dummy3 = decodeString(ExpandableListView.getPackedPositionGroup(0L) + 33, arr3).intern();
            NotificationController nc = this.notifications;
            int s = sequenceB + 59;
            sequenceA = s % 128;
            // The parity of sequenceB plus 59 selects the id to cancel. For example, sequenceB 1
            // gives 60, which is even, so notification 15 is cancelled; sequenceB 2 gives 61, so
            // 124 is cancelled.
            if (s % 2 != 0) {
                nc.cancel(124, (String) null);
            } else {
                nc.cancel(15, (String) null);
            }
        }

        return Unit.INSTANCE;
    }

    // Decodes packed ints (two chars per int) through the block cipher and keeps the first length chars
    private static String decodeString(int length, int[] values) {
        // An empty values array returns an empty string before keyTable is touched. Each call in
        // execute passes a new empty array, so each of them gets an empty string.
        if (values.length == 0) {
            return "";
        }
        char[] tmp = new char[4];
        // res holds two chars per int, so length must not exceed twice values.length, or new
        // String throws an IndexOutOfBoundsException.
        char[] res = new char[values.length << 1];
        int[] key = keyTable.clone();
        int t0 = sequenceB + 37;
        sequenceA = t0 % 128;
        int i = 0;

        while (i < values.length) {
            int t = sequenceB + 65;
            sequenceA = t % 128;
            int parity = t % 2;

            // Each pass reads values[i] and values[i + 1] and splits each into its high and low 16
            // bits, so values must have an even length.
            tmp[0] = (char) (values[i] >> 16);
            tmp[1] = (char) values[i];
            tmp[2] = (char) (values[i + 1] >> 16);
            tmp[3] = (char) values[i + 1];

            BlockCipher.transform(tmp, key, false);

            // The pair starting at int i lands at char offset 2i: for example, i = 2 fills res[4]
            // through res[7].
            res[i << 1] = tmp[0];
            res[(i << 1) + 1] = tmp[1];
            res[(i << 1) + 2] = tmp[2];
            res[(i << 1) + 3] = tmp[3];

            i += 2;
        }

        String s = new String(res, 0, length);
        int s2 = sequenceA + 31;
        sequenceB = s2 % 128;
        int dead2 = s2 % 2;
        return s;
    }

    static void initKeys() {
        keyTable = new int[]{};
    }
}
