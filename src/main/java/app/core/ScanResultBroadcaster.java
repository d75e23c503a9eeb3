/*
 * Runs queued DNS checks and reports progress and outcome to remote callbacks. The queue-base
 * hooks split the work. onStart marks a task in progress and broadcasts a tick. onExecute asks the
 * verdict checker for a verdict when the network is up. onDone broadcasts the verdict as a status
 * code with the result code, then marks the task completed. onStop cancels the uploader and client
 * work under the same lock that onExecute uses for its cancellation check.
 */
package app.core;

import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicLong;

/** @noinspection deprecation*/
@Deprecated
public final class ScanResultBroadcaster extends TaskQueue {
    private static int decodeKey = 145;
    private static int decodeSlotA;
    private static int decodeSlotB = 1;
    private HttpUploader httpUploader;
    private final RemoteCallbackList<DnsCheckStatusCallback> callbacks;
    private DoormanClientBase doormanClient;
    public AtomicLong lastTimestamp;

    private ChromeAccessibilityGuard.VerdictChecker verdictChecker;
    public final AtomicLong idCounter = new AtomicLong(1L);

    public ScanResultBroadcaster(ScanNotifier notifier, JobRepository jobRepository, RemoteCallbackList<DnsCheckStatusCallback> callbacks) {
        // Supplies the default client from Journals, a new holder and a new Verdicts to the full
        // constructor.
        this(notifier, jobRepository, callbacks, Journals.getDoormanClient(), new EventsAuthorityProvider.Holder(), new Verdicts());
    }

    private ScanResultBroadcaster(ScanNotifier notifier, JobRepository jobRepository, RemoteCallbackList<DnsCheckStatusCallback> callbacks, DoormanClientBase doormanClient, EventsAuthorityProvider.Holder holder, Verdicts verdicts) {
        // The queue name comes from decode with an empty source array, which returns before any
        // static counter is touched.
        super(notifier, decode(10 - TextUtils.indexOf("", ""), true, TextUtils.indexOf("", "", 0, 0) + 4, 237 - TextUtils.indexOf("", "", 0), new char[0]).intern(), jobRepository);
        this.callbacks = callbacks;
        this.lastTimestamp = new AtomicLong(0L);
        this.doormanClient = doormanClient;
        this.verdictChecker = new ChromeAccessibilityGuard.VerdictChecker(doormanClient, holder, verdicts);
    }

    /**
     * Builds length characters from source by shifting each one with offset and the static key,
     * rotates the result left by rotation, and optionally reverses it. It advances the shared
     * static counters along the way.
     */
    private static String decode(int length, boolean reverse, int rotation, int offset, char[] source) {
        // The text is blank in this build; an empty source gives the empty name.
        if (source.length == 0) {
            return "";
        }
        int seed = decodeSlotA + 77;
        decodeSlotB = seed % 128;
        int seedParity = seed % 2;

        char[] chars = new char[length];

        int reverseIndex = 0;
        int index = 0;
        while (index < length) {
            int counter = decodeSlotB + 105;
            decodeSlotA = counter % 128;
            if (counter % 2 == 0) {
                chars[index] = (char) (source[index] + offset);
                chars[index] = (char) (chars[index] - decodeKey);
                index++;
            } else {
                chars[index] = (char) (source[index] * offset);
                chars[index] -= decodeKey;
                index += 63;
            }
            int tail = decodeSlotB + 69;
            decodeSlotA = tail % 128;
            int tailParity = tail % 2;
        }

        // Rotate the decoded characters left by the given amount
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - rotation, rotation);
            System.arraycopy(copy, rotation, chars, 0, length - rotation);
        }

        // Reversal runs after rotation, so "cdeab" becomes "baedc".
        if (reverse) {
            char[] reversed = new char[length];
            for (; reverseIndex < length; reverseIndex++) {
                reversed[reverseIndex] = chars[length - reverseIndex - 1];
            }
            chars = reversed;
        }

        return new String(chars);
    }

    /**
     * Cancels a DNS check in progress, with the given id.
     */
    public final void updateProgress(long id) {
        cancel(id);
    }

    @Override
    protected final void onStop() {
        // This takes the same monitor as onExecute's cancellation check, so a stop cannot
        // interleave with that check.
        synchronized (this) {
            if (this.httpUploader != null) {
                this.httpUploader.cancel();
            }

            if (this.doormanClient != null) {
                this.doormanClient.cancel();
            }
        }
    }

    @Override
    protected final void onStart(QueuedTask task) {
        task.state = QueuedTask.TaskState.IN_PROGRESS;
        // This is wall-clock milliseconds, matching completedAt in onDone, so the difference
        // between the two is the task's duration.
        task.startedAt = System.currentTimeMillis();
        // Synchronizing on the list serializes broadcasts, because RemoteCallbackList allows only
        // one beginBroadcast at a time, each paired with finishBroadcast.
        synchronized (this.callbacks) {
            int count = this.callbacks.beginBroadcast();
            // Visits indices count-1 down to 0. A RemoteException from a callback whose process
            // died is ignored, so the remaining callbacks are still notified.
            while (count > 0) {
                --count;
                DnsCheckStatusCallback callback = this.callbacks.getBroadcastItem(count);
                try {
                    callback.onTick(task.id);
                } catch (RemoteException ignored) {
                }
            }
            this.callbacks.finishBroadcast();
        }
    }

    @Override
    protected final void onDone(QueuedTask task) {
        // Assumes every task run by this queue is a ProgressState; any other type throws
        // ClassCastException here.
        ProgressState progress = (ProgressState) task;
        synchronized (this.callbacks) {
            int count = this.callbacks.beginBroadcast();
            while (count > 0) {
                --count;
                DnsCheckStatusCallback callback = this.callbacks.getBroadcastItem(count);
                try {
                    int status;
                    // Maps GOOD to 1, UNCERTAIN to 2 and HIJACKED to 3, and UNKNOWN to 0, the same
                    // numbers as each verdict's value field.
                    switch (progress.verdict.ordinal()) {
                        case 1:
                            status = 1;
                            break;
                        case 2:
                            status = 2;
                            break;
                        case 3:
                            status = 3;
                            break;
                        default:
                            status = 0;
                            break;
                    }
                    callback.onResult(status, progress.resultCode, progress.id);
                } catch (RemoteException ignored) {
                }
            }
            this.callbacks.finishBroadcast();
        }
        // The task is marked completed only after every callback has been told.
        task.state = QueuedTask.TaskState.COMPLETED;
        task.completedAt = System.currentTimeMillis();
    }

    @Override
    protected final void onExecute(QueuedTask task) {
        ProgressState progress = (ProgressState) task;
        NetworkStateMonitor monitor = NetworkStateMonitor.getInstance();
        Verdicts.Verdict verdict = Verdicts.Verdict.UNKNOWN;
        synchronized (this) {
            // A cancelled task gets result code 103 and returns without a verdict or a log line.
            if (this.isCurrentCancelled() || progress.state == QueuedTask.TaskState.CANCELLED) {
                progress.resultCode = 103;
                return;
            }
        }

        // Without a connection, result code 104 is set and progress.verdict is left as it was,
        // while the log still records UNKNOWN's value of 0.
        if (monitor.isConnected(ScannerController.context)) {
            verdict = this.verdictChecker.getVerdict(progress);
            progress.verdict = verdict;
        } else {
            progress.resultCode = 104;
        }

        // Logs the verdict's numeric value, for example 3 for HIJACKED.
        String message = new StringBuilder().append("").append(verdict.value).toString();
        if (message != null) {
            Logger2.log("Ultralight", message);
        }
    }
}
