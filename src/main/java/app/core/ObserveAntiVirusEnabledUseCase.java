/*
 * Feeds the antivirus enabled flag from the ScanStore into the inherited MediatorLiveData state as
 * success results. execute registers the store's enabled-state LiveData as a source, using one
 * observer built in the constructor. Each non-null change is wrapped in Result.SuccessResult and
 * set on state through the static stateOf accessor. The nested AlarmScheduler is a WorkScheduler:
 * it encodes a TransportContext into an Intent's URI and sets an AlarmManager alarm that delivers
 * it to AlarmManagerSchedulerBroadcastReceiver, unless a matching PendingIntent already exists.
 */
package app.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import androidx.lifecycle.MediatorLiveData;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public final class ObserveAntiVirusEnabledUseCase extends BaseViewModel {
    private static int flowCounter;
    private static long key;
    private static int flowSeed = 1;
    private final ScanStore antiVirus;
    /**
     * One observer instance is kept so that repeated execute calls pass the same source and
     * observer pair to addSource. MediatorLiveData throws IllegalArgumentException when one source
     * is added with a different observer.
     */
    private final Observer<Boolean> enabledObserver;

    static {
        initKey();
        int i = flowCounter + 39;
        flowSeed = i % 128;
        int i2 = i % 2;
    }

    @Override
    public final void execute(Object obj) {
        int i = flowSeed + 109;
        flowCounter = i % 128;
        int i2 = i % 2;
        Intrinsics.checkNotNullParameter((Unit) obj, "parameters");
        decode(new char[]{}).intern();
        // The source feeds state only while state has active observers.
        state.addSource(this.antiVirus.getEnabledState(), this.enabledObserver);
        int i3 = flowCounter + 47;
        flowSeed = i3 % 128;
        if (i3 % 2 == 0) {
        }
    }

    public ObserveAntiVirusEnabledUseCase(ScanStore scanStore) {
        Intrinsics.checkNotNullParameter(scanStore, "antiVirus");
        this.antiVirus = scanStore;
        ObserveAntiVirusEnabledUseCase owner = this;
        this.enabledObserver = new Observer() {
            @Override
            public final void onChanged(Object value) {
                Boolean enabled = (Boolean) value;
                // Null values are dropped, so state keeps its previous result instead of receiving
                // a null flag.
                if (enabled != null) {
                    boolean booleanValue = enabled;
                    // setValue needs the main thread, and LiveData delivers onChanged there.
                    ObserveAntiVirusEnabledUseCase.stateOf(owner)
                            .setValue(new Result.SuccessResult(Boolean.valueOf(booleanValue)));
                }
            }
        };
    }

    /**
     * Gives the anonymous observer access to the inherited state field, returning the same
     * MediatorLiveData instance on each call.
     */
    public static final MediatorLiveData stateOf(ObserveAntiVirusEnabledUseCase useCase) {
        int i = flowCounter + 123;
        flowSeed = i % 128;
        int i2 = i % 2;
        MediatorLiveData result = useCase.state;
        int i3 = flowSeed + 29;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
        }
        return result;
    }

    static void initKey() {
        key = 5528284457171137856L;
    }

    // Decodes an obfuscated character array into a string.
    private static String decode(char[] cArr) {
        // The text is blank in this build.
        if (cArr.length == 0) {
            return "";
        }
        char[] chars = StringCipher.expand(key, cArr);
        int i = 4;
        while (i < chars.length) {
            int i1 = flowCounter + 71;
            flowSeed = i1 % 128;
            if (i1 % 2 != 0) {
                chars[i] = (char) (int) (chars[i] ^ chars[i % 4] ^ (i - 4) * key);
                i++;
                continue;
            }
            chars[i] = (char) (int) ((chars[i] ^ chars[i << 3]) / ((i >> 3) % key));
            i += 9;
        }
        // The first four characters act only as a mask and are left out of the returned text.
        String result = new String(chars, 4, chars.length - 4);
        int i2 = flowSeed + 37;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
        }
        return result;
    }

    /**
     * Holds the collaborators for alarm scheduling. The public constructor looks up the
     * AlarmManager from the context's "alarm" system service.
     */
    public static final class AlarmScheduler implements WorkScheduler {
        private Context context;
        private EventStore eventStore;
        private AlarmManager alarmManager;
        private Clock clock;
        private SchedulerConfig config;

        private AlarmScheduler() {}

        private AlarmScheduler(Context context, EventStore eventStore, AlarmManager alarmManager, Clock clock,
                SchedulerConfig config) {
            this.context = context;
            this.eventStore = eventStore;
            this.alarmManager = alarmManager;
            this.clock = clock;
            this.config = config;
        }

        public AlarmScheduler(Context context, EventStore eventStore, Clock clock, SchedulerConfig config) {
            this(context, eventStore, (AlarmManager) context.getSystemService("alarm"), clock, config);
        }

        /**
         * The force flag is ignored, so this overload always goes through the pending-alarm check.
         */
        @Override
        public final void schedule(TransportContext transportContext, int attemptNumber, boolean force) {
            schedule(transportContext, attemptNumber);
        }

        @Override
        public final void schedule(TransportContext transportContext, int attemptNumber) {
            // The URI carries the backend name, the numeric priority and any Base64-encoded
            // extras, so different transport contexts produce different intents. attemptNumber is
            // only an intent extra, and intent matching ignores extras. A pending alarm for the
            // same context therefore blocks a new one whatever its attempt number.
            Uri.Builder builder = new Uri.Builder();
            builder.appendQueryParameter("backendName", transportContext.getBackendName());
            builder.appendQueryParameter("priority",
                    String.valueOf(PriorityMapping.toValue(transportContext.getPriority())));
            if (transportContext.getExtras() != null) {
                builder.appendQueryParameter("extras", Base64.encodeToString(transportContext.getExtras(), 0));
            }
            Intent intent = new Intent(context, AlarmManagerSchedulerBroadcastReceiver.class);
            intent.setData(builder.build());
            intent.putExtra("attemptNumber", attemptNumber);
            // An alarm for this intent is already pending.
            if (PendingIntent.getBroadcast(context, 0, intent, 536870912) != null) {
                return;
            }
            long nextCallTime = eventStore.getNextCallTime(transportContext);
            // SchedulerConfig derives the delay from the priority, the store's next call time and
            // the attempt number. For example, a delay of 30000 ms makes the alarm fire 30 seconds
            // after clock.getTime().
            long delay = config.getScheduleDelay(transportContext.getPriority(), nextCallTime, attemptNumber);
            Long.valueOf(delay);
            Long.valueOf(nextCallTime);
            Integer.valueOf(attemptNumber);
            PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, intent, 0);
            // The trigger time is the clock reading plus the delay, so clock must use the same
            // time base as the alarm type passed to set.
            alarmManager.set(3, clock.getTime() + delay, broadcast);
        }
    }
}
