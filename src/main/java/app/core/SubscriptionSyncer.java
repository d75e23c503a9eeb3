/*
 * Publishes expiration info as Result values and holds a string queue persisted in shared
 * preferences. execute attaches the provisioning source's expiration stream to liveData, and each
 * emitted value becomes a SuccessResult. PersistentQueue guards its deque by locking the deque
 * itself. load rebuilds the queue from one stored string, and a successful remove hands
 * ActivationController.QueueFlushTask to the executor to write the remaining items back.
 */
package app.core;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import androidx.lifecycle.Observer;
import kotlin.Unit;

public final class SubscriptionSyncer extends RequestProcessor<Unit, ExpirationInfo> {
    private final Observer<ExpirationInfo> observer = new Observer<ExpirationInfo>() {
        @Override
        public final void onChanged(ExpirationInfo expiration) {
            liveData.setValue(new Result.SuccessResult(expiration));
        }
    };
    private final ServiceStateSource provisioning;

    public SubscriptionSyncer(ServiceStateSource serviceStateSource) {
        Preconditions2.checkNotNullParameter(serviceStateSource, "provisioning");
        this.provisioning = serviceStateSource;
    }

    @Override
    public final void execute(Unit unit) {
        this.liveData.addSource(this.provisioning.getExpirationInfoLiveData(), this.observer);
    }

    public static final class PersistentQueue {
        ArrayDeque<String> items;
        String key;
        String separator;
        SharedPreferences preferences;
        private Executor executor;

        private PersistentQueue() {
            this.items = new ArrayDeque();
        }

        private PersistentQueue(SharedPreferences sharedPreferences, String str, String str2, Executor executor) {
            this();
            this.preferences = sharedPreferences;
            this.key = str;
            this.separator = str2;
            this.executor = executor;
        }

        public static PersistentQueue load(SharedPreferences sharedPreferences, String str, String str2, Executor executor) {
            PersistentQueue persistentQueue = new PersistentQueue(sharedPreferences, str, str2, executor);
            synchronized (persistentQueue.items) {
                persistentQueue.items.clear();
                // A missing key reads as empty, which gives an empty queue.
                String string = persistentQueue.preferences.getString(persistentQueue.key, "");
                // Strings written by the flush task end with the separator, so a value without it
                // yields no items; note that split treats the separator as a regular expression.
                if (!TextUtils.isEmpty(string) && string.contains(persistentQueue.separator)) {
                    // Limit -1 keeps trailing empty strings, and the next check drops them: a;b;
                    // splits into a, b and an empty string, leaving a and b.
                    for (String str3 : string.split(persistentQueue.separator, -1)) {
                        if (!TextUtils.isEmpty(str3)) {
                            persistentQueue.items.add(str3);
                        }
                    }
                }
            }
            return persistentQueue;
        }

        public final String peek() {
            String str;
            synchronized (this.items) {
                // Returns the head without removing it, or null when the queue is empty.
                str = (String) this.items.peek();
            }
            return str;
        }

        public final boolean remove(Object obj) {
            synchronized (this.items) {
                ArrayDeque<String> arrayDeque = this.items;
                // A null or non-String argument returns false and leaves the deque unchanged.
                Object obj2 = obj instanceof String ? obj : null;
                if (obj2 == null || !arrayDeque.remove(obj2)) {
                    return false;
                }
                // Only the first matching item is removed; saving runs later on the executor, so
                // stored data lags until that task runs.
                this.executor.execute(new ActivationController.QueueFlushTask(this));
                return true;
            }
        }
    }
}
