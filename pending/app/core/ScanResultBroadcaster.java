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
    private UploadClient.HttpUploader httpUploader;
    private final RemoteCallbackList<DnsCheckStatusCallback> callbacks;
    private DoormanClientBase doormanClient;
    public AtomicLong lastTimestamp;

    private VerdictChecks.VerdictChecker verdictChecker;

    public ScanResultBroadcaster(ScanNotifications.ScanNotifier notifier, JobRepository jobRepository, RemoteCallbackList<DnsCheckStatusCallback> callbacks) {
        this(notifier, jobRepository, callbacks, Journals.getDoormanClient(), new Holders.Holder(), new Verdicts());
    }

    private ScanResultBroadcaster(ScanNotifications.ScanNotifier notifier, JobRepository jobRepository, RemoteCallbackList<DnsCheckStatusCallback> callbacks, DoormanClientBase doormanClient, Holders.Holder holder, Verdicts verdicts) {
        super(notifier, decode(10 - TextUtils.indexOf("", ""), true, TextUtils.indexOf("", "", 0, 0) + 4, 237 - TextUtils.indexOf("", "", 0), new char[0]).intern(), jobRepository);
        this.callbacks = callbacks;
        this.lastTimestamp = new AtomicLong(0L);
        this.doormanClient = doormanClient;
        this.verdictChecker = new VerdictChecks.VerdictChecker(doormanClient, holder, verdicts);
    }

    private static String decode(int length, boolean reverse, int rotation, int offset, char[] source) {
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

        if (reverse) {
            char[] reversed = new char[length];
            for (; reverseIndex < length; reverseIndex++) {
                reversed[reverseIndex] = chars[length - reverseIndex - 1];
            }
            chars = reversed;
        }

        return new String(chars);
    }

    @Override
    public final void stop() {
        synchronized (this) {
            if (this.httpUploader != null) {
                this.httpUploader.cancel();
            }

            if (this.doormanClient != null) {
                this.doormanClient.shutdown();
            }
        }
    }

    @Override
    public final void onTaskStarted(QueuedTask task) {
        task.state = QueuedTask.TaskState.IN_PROGRESS;
        task.startedAt = System.currentTimeMillis();
        synchronized (this.callbacks) {
            int count = this.callbacks.beginBroadcast();
            while (count > 0) {
                --count;
                DnsCheckStatusCallback callback = this.callbacks.getBroadcastItem(count);
                try {
                    callback.onCheckStarted(task.taskId);
                } catch (RemoteException ignored) {
                }
            }
            this.callbacks.finishBroadcast();
        }
    }

    @Override
    public final void onTaskCompleted(QueuedTask task) {
        ProgressState progress = (ProgressState) task;
        synchronized (this.callbacks) {
            int count = this.callbacks.beginBroadcast();
            while (count > 0) {
                --count;
                DnsCheckStatusCallback callback = this.callbacks.getBroadcastItem(count);
                try {
                    int status;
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
                    callback.onCheckCompleted(status, progress.resultCode, progress.taskId);
                } catch (RemoteException ignored) {
                }
            }
            this.callbacks.finishBroadcast();
        }
        task.state = QueuedTask.TaskState.COMPLETED;
        task.finishedAt = System.currentTimeMillis();
    }

    @Override
    public final void executeTask(QueuedTask task) {
        ProgressState progress = (ProgressState) task;
        NetworkStateMonitor monitor = NetworkStateMonitor.getInstance();
        Verdicts.Verdict verdict = Verdicts.Verdict.UNKNOWN;
        synchronized (this) {
            if (this.isStopped() || progress.state == QueuedTask.TaskState.CANCELLED) {
                progress.resultCode = 103;
                return;
            }
        }

        if (monitor.isEnabled(AppInfo.requiredFeature)) {
            verdict = this.verdictChecker.check(progress);
            progress.verdict = verdict;
        } else {
            progress.resultCode = 104;
        }

        String message = new StringBuilder().append("").append(verdict.value).toString();
        if (message != null) {
            Log2.log("Ultralight", message);
        }
    }
}
