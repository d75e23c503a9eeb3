/*
 * Drives subscription activation as a request processor that publishes Result values. activate
 * emits success at once when the provisioning source already has subscription state. Otherwise it
 * emits loading, calls onTick, and attaches the updater status stream to liveData through one
 * ActivationObserver, whose handlers later publish success, error or loading. The nested task
 * writes a SubscriptionSyncer queue back to shared preferences.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.Iterator;
import androidx.lifecycle.Observer;
import kotlin.Unit;

public final class ActivationController extends RequestProcessor<Unit, Unit> {
    /**
     * The same observer instance is passed to every addSource call that activate makes.
     */
    private final Observer<Result<Integer>> observer = new ActivationObserver<>(this);
    private final ServiceStateSource provisioning;
    private final TelemetryReporter telemetry;

    // Lets the activation callbacks reach the tracker.
    public static final TelemetryReporter getTelemetry(ActivationController controller) {
        return controller.telemetry;
    }

    public ActivationController(ServiceStateSource serviceStateSource, TelemetryReporter telemetryReporter) {
        Preconditions2.read(serviceStateSource, "provisioning");
        Preconditions2.read(telemetryReporter, "tracking");
        this.provisioning = serviceStateSource;
        this.telemetry = telemetryReporter;
    }

    @Override
    public final void execute(Unit unit) {
        activate(unit);
    }

    public final void activate(Unit unit) {
        Preconditions2.read(unit, "parameters");
        // When state is already present, the method returns here, so onTick is not called and
        // nothing is subscribed.
        if (this.provisioning.hasSubscriptionState()) {
            this.liveData.setValue(new Result.SuccessResult(Unit.INSTANCE));
            return;
        }
        this.liveData.setValue(Result.LoadingResult.INSTANCE);
        this.provisioning.onTick();
        this.liveData.addSource(this.provisioning.getUpdaterStatusLiveData(), this.observer);
    }

    public static final class QueueFlushTask implements Runnable {
        private SubscriptionSyncer.PersistentQueue queue;

        private QueueFlushTask() {
        }

        QueueFlushTask(SubscriptionSyncer.PersistentQueue persistentQueue) {
            this();
            this.queue = persistentQueue;
        }

        @Override
        public final void run() {
            SubscriptionSyncer.PersistentQueue persistentQueue = this.queue;
            // Locks the same deque that peek and remove lock, so the items cannot change while
            // they are being joined.
            synchronized (persistentQueue.items) {
                SharedPreferences.Editor edit = persistentQueue.preferences.edit();
                String str = persistentQueue.key;
                StringBuilder stringBuilder = new StringBuilder();
                Iterator it = persistentQueue.items.iterator();
                while (it.hasNext()) {
                    // Each item is followed by the separator, so items a and b with separator ;
                    // become a;b;, which load splits back into a and b.
                    stringBuilder.append((String) it.next()).append(persistentQueue.separator);
                }
                edit.putString(str, stringBuilder.toString()).commit();
            }
        }
    }
}
