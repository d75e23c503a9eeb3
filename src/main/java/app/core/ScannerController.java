/*
 * Serves the remote scan interface: each call either queues a job on a worker queue and returns
 * its id, writes or reads a setting, or edits the scan record database. initialize builds three
 * scan queues, a main queue and a progress queue, which share the notifier and the record store,
 * and starts their threads. The delete worker is created and started only when the first call that
 * needs it arrives. Calls that start scans first run checkCredentials, which throws before
 * anything is queued. Cancel and stop requests run on new threads so the binder call returns at
 * once.
 */
package app.core;

import android.app.Notification;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;

import com.telteno.ufo.ScannerModuleInfo;
import com.telteno.ufo.SettingException;
import com.telteno.ufo.UltraLightServiceBase;

import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * AIDL methods keep the transaction names of ScanManager2.ScanManagerStub; what each does:
 * getVersionFor = scan an installed package, getVersion = scan installed apps, startScan = scan a
 * path, queryScanTime = scan all files, scheduleScan = full device scan, stopScan = cancel all
 * scans, cancelScan = hide the client's notification, setEnabled/containsItem = set/get a boolean
 * setting, isPackageKnown = token server address, checkPair = credentials, isModuleEnabled =
 * licence key, removeModule = DNS server, isSupported = auth mode, isScanRunning = update mode,
 * scheduleDelayed = ignore flag of an infection, checkPackages/removeModules = delete listed /
 * all but listed infections, handleIntent = notification intent, isScanned/checkPackage/
 * listModules = add/remove/list watched directories, setAutoScan = running flag,
 * getDbTimestamp/setDbTimestamp = DNS check request/cancel, registerLogger = remote log sink.
 *
 * Owns three scan queues, a main queue, a progress queue and a lazily created ScanWorker, each on
 * its own thread, plus the three remote callback lists they report through.
 */
public final class ScannerController extends ScanManager2.ScanManagerStub {
    /**
     * Must be set before initialize runs, because initialize reads it for the auth manager and the
     * record store.
     */
    public static Context appContext;
    /** Same context as appContext; most callers read it under this name. */
    public static Context context;
    /** The controller of the running service; null while no service has started. */
    public static ScannerController instance;
    /** Test switch: set, the service skips the platform foreground calls. */
    public static boolean enabled;
    /** Set from the bind intent's extra_junit_test. */
    public static boolean junitMode;
    public static boolean initialized;
    /**
     * Handed to the delete worker when it is created; initialize replaces the list, so clients
     * registered earlier must register again.
     */
    public RemoteCallbackList<DeleteStatusCallback> deleteCallbacks;
    /**
     * Handed to the progress queue, which reports through it.
     */
    public RemoteCallbackList<DnsCheckStatusCallback> dnsCallbacks;
    /**
     * Shared by every queue and by the delete worker; cancelScan, handleIntent and
     * showNotification act on it directly.
     */
    public final ScanNotifier notifier;
    /**
     * Takes path, installed-app, all-file and full-device jobs (types 2 to 5); single-package jobs
     * go to scanQueues instead.
     */
    public ScanQueue mainQueue;
    /**
     * Guards active, because setAutoScan and isRunning can run on different binder threads.
     */
    public Object stateLock = new Object();
    public boolean active = false;
    /** The notifier also keeps the service in the foreground while protection is on. */
    public final ScanNotifier jobScheduler;
    private UltralightSettings settings;
    /**
     * Null until the first delete call creates and starts it; initialize sets it back to null, so
     * the next such call creates a new one.
     */
    private FileDeletionTask scanWorker;
    public RemoteCallbackList<ScanStatusCallback> scanCallbacks;
    /**
     * Holds three queues after initialize and a single null entry after the protected constructor.
     */
    ScanQueue[] scanQueues;
    ScanResultBroadcaster progressQueue;
    /**
     * Passed along with every main-queue job; initialize leaves it null because the list it builds
     * there is empty.
     */
    public List<PackageChangeMonitor.PackageInfo2> packages;
    private static final String packageFilter = null;


    /**
     * Leaves every collaborator null and does not call initialize, so no queue exists and no
     * thread is started.
     */
    protected ScannerController() {
        this.settings = null;
        this.notifier = null;
        this.jobScheduler = null;
        ScanQueue[] scanQueueArr = new ScanQueue[1];
        this.scanQueues = scanQueueArr;
        scanQueueArr[0] = null;
        this.mainQueue = null;
        this.progressQueue = null;
    }

    /**
     * The static contexts are set first because initialize reads appContext. instance is published
     * only after the queues exist and their threads are running.
     */
    public ScannerController(Context context, UltraLightServiceBase ultraLightServiceBase) throws CertificateException {
        appContext = context;
        UltralightSettings.appContext = context;
        ScannerController.context = context;
        this.notifier = new ScanNotifier(context, ultraLightServiceBase);
        this.jobScheduler = this.notifier;
        initialize();
        instance = this;
    }

    /**
     * Sets the controller up again for a service that is created anew.
     */
    public final void refresh() throws CertificateException {
        initialize();
        instance = this;
    }

    public final boolean isIdle() {
        return isAllIdle();
    }

    /**
     * True while any of the five queues still holds work; the delete worker is not counted.
     */
    public final boolean hasActiveJobs() {
        return !isAllIdle();
    }

    /**
     * Stops the delete worker and the scan clients of the queues; CleanupTask then stops the
     * queues themselves.
     */
    public final void stopWorkers() {
        // Only the delete worker is stopped here, and only if a delete call has already created
        // it.
        if (this.scanWorker != null) {
            this.scanWorker.stop();
        }
    }

    /**
     * The callback lists are built before the queues because each queue takes one in its
     * constructor. The queue threads are started last, after the database update for stale jobs.
     */
    public final void initialize() {
        AuthManager2.init(appContext, Journals.getInstance(), new RetryTimer());
        this.settings = UltralightSettings.getInstance();
        this.scanCallbacks = new RemoteCallbackList<>();
        this.deleteCallbacks = new RemoteCallbackList<>();
        this.dnsCallbacks = new RemoteCallbackList<>();
        this.scanQueues = new ScanQueue[3];
        for (int i2 = 0; i2 < 3; i2++) {
            this.scanQueues[i2] = new ScanQueue(this.scanCallbacks, this.notifier, ScanRecordStore.getInstance(appContext));
        }
        this.mainQueue = new ScanQueue(this.scanCallbacks, this.notifier, ScanRecordStore.getInstance(appContext));
        this.progressQueue = new ScanResultBroadcaster(this.notifier, ScanRecordStore.getInstance(appContext), this.dnsCallbacks);
        // Jobs left in state 0 or 1 by a previous run are marked as finished with state 3
        ScanRecordStore scanDatabase = ScanRecordStore.getInstance(appContext);
        ContentValues contentValues = new ContentValues();
        // For example, two rows in state 1 and one in state 0 give update = 3: each row gets c2 =
        // 3 and c5 = 100, and the log line reports 3 jobs.
        contentValues.put("c2", Integer.valueOf(3));
        contentValues.put("c5", Integer.valueOf(100));
        StringBuilder append = new StringBuilder().append("c2").append(" = ").append(1).append(" OR ").append("c2").append(" = ").append(0);
        int update = scanDatabase.database.update("t1", contentValues, append.toString(), null);
        // Observers are told only when rows changed; -1 is passed as the row id because several
        // rows can change at once.
        if (update > 0) {
            scanDatabase.notifyChange(scanDatabase.baseUri, -1L);
            String format = String.format(Locale.US, "%d jobs were not completed properly last time service was running.", Integer.valueOf(update));
            if (format != null) {
                Logger2.log("Ultralight", format);
            }
        }
        // The list is created empty, so the else branch runs and packages ends up null.
        List<PackageChangeMonitor.PackageInfo2> packageInfoList = new ArrayList<>();
        if (packageInfoList.size() > 0) {
            packages = packageInfoList;
            packageInfoList.size();
        } else {
            packages = null;
        }
        this.scanWorker = null;
        // Each queue here is newly built, so its thread is started only once; starting the same
        // Thread twice would throw IllegalThreadStateException.
        for (ScanQueue scanQueue : this.scanQueues) {
            scanQueue.thread.getId();
            scanQueue.thread.start();
        }
        this.mainQueue.thread.getId();
        this.mainQueue.thread.start();
        this.progressQueue.thread.getId();
        this.progressQueue.thread.start();
    }

    @Override
    public final void unregisterScanCallback(ScanStatusCallback scanStatusCallback) {
        // A null callback is ignored rather than passed to the list.
        if (scanStatusCallback != null) {
            this.scanCallbacks.unregister(scanStatusCallback);
        }
    }

    @Override
    public final boolean registerScanCallback(ScanStatusCallback scanStatusCallback) {
        // A null callback is refused with false; otherwise the result of the list's register call
        // is returned.
        if (scanStatusCallback == null) {
            return false;
        }
        return this.scanCallbacks.register(scanStatusCallback);
    }

    @Override
    public final void unregisterDeleteCallback(DeleteStatusCallback deleteStatusCallback) {
        if (deleteStatusCallback != null) {
            this.deleteCallbacks.unregister(deleteStatusCallback);
        }
    }

    @Override
    public final boolean registerDeleteCallback(DeleteStatusCallback deleteStatusCallback) {
        if (deleteStatusCallback == null) {
            return false;
        }
        boolean register = this.deleteCallbacks.register(deleteStatusCallback);
        if (register) {
            // A client that registers while a deletion runs is sent the current item count at
            // once. The worker's monitor makes processing and itemCount be read together.
            FileDeletionTask scanWorker = this.scanWorker;
            if (scanWorker != null) {
                synchronized (scanWorker) {
                    if (scanWorker.processing) {
                        try {
                            deleteStatusCallback.onDeleteProgress(scanWorker.itemCount);
                        } catch (RemoteException e) {
                        }
                    }
                }
            }
        }
        return register;
    }

    /**
     * Throws IllegalStateException when the username or the password is blank and no licence code
     * is stored either. For example, a username with an empty password still passes if a licence
     * code is set. The scan calls run it first, so the exception reaches the remote caller before
     * any job is queued.
     */
    private void checkCredentials() {
        if (TextUtils.isEmpty("https://api.service.example/v1/tokens")) {
            return;
        }

        boolean blankSetting1 = this.settings.getString("ULSETT_z13").equals("");
        boolean blankSetting2 = this.settings.getString("ULSETT_z14").equals("");
        String licenseCode = this.settings.getString("ULSETT_z36");
        boolean blankSetting6 = licenseCode.equals("");
        if ((blankSetting1 || blankSetting2) && blankSetting6) {
            throw new IllegalStateException("Username or password for the service not set.", null);
        }
    }

    @Override
    public final long startScan(String str, boolean z) {
        checkCredentials();
        // A null path queues nothing and returns 0, which cancelTask ignores because it drops ids
        // of 0 or less.
        if (str != null) {
            return this.mainQueue.enqueue(2, str, z, null, false, false, this.packages);
        }
        return 0L;
    }

    @Override
    public final long getVersionFor(String str) {
        checkCredentials();
        return scanPackage(str, false, false);
    }

    @Override
    public final long queryScanTime(boolean z) {
        checkCredentials();
        // Type 4 job with no path; the flag and packages are passed through unchanged.
        return this.mainQueue.enqueue(4, null, z, null, false, false, this.packages);
    }

    @Override
    public final long scheduleScan(boolean z) {
        checkCredentials();
        // Type 5 job, queued on the main queue just like type 4.
        return this.mainQueue.enqueue(5, null, z, null, false, false, this.packages);
    }

    // Uses the first idle queue, otherwise the one with the lowest load
    public final long scanPackage(String str, boolean z, boolean z2) {
        if (str == null) {
            return 0L;
        }
        int i = Integer.MAX_VALUE;
        int i2 = 0;
        for (int i3 = 0; i3 < this.scanQueues.length; i3++) {
            // The first idle queue wins at once, so the queues after it are not checked.
            if (this.scanQueues[i3].isIdle()) {
                return this.scanQueues[i3].enqueue(1, str, false, null, z, z2, null);
            }
            int load = this.scanQueues[i3].getLoad();
            if (load < i) {
                i2 = i3;
                i = load;
            }
        }
        return this.scanQueues[i2].enqueue(1, str, false, null, z, z2, null);
    }

    /**
     * Creates and starts the delete worker on first use. A null path still creates the worker but
     * queues nothing.
     */
    public final void handleEvent(String str, boolean z, boolean z2) {
        if (this.scanWorker == null) {
            this.scanWorker = new FileDeletionTask(this.notifier, ScanRecordStore.getInstance(appContext), this.deleteCallbacks);
            FileDeletionTask scanWorker = this.scanWorker;
            scanWorker.thread.getId();
            scanWorker.thread.start();
        }
        FileDeletionTask scanWorker2 = this.scanWorker;
        if (str != null) {
            // Ids come from the worker's own counter, so they are numbered apart from the scan
            // queues' ids.
            ScanTask pathTask = new ScanTask(scanWorker2.idCounter.getAndIncrement(), str, z, z2);
            scanWorker2.queue.add(pathTask);
            // idle is cleared under the worker's monitor, after the task is already in its queue.
            synchronized (scanWorker2) {
                scanWorker2.idle = false;
            }
        }
    }

    @Override
    public final long getVersion() {
        checkCredentials();
        // Type 3 job on the main queue; unlike startScan it passes false for the flag.
        return this.mainQueue.enqueue(3, null, false, null, false, false, this.packages);
    }

    @Override
    public final void cancelTask(long j) {
        // Ids of 0 or less are ignored. The id is sent to every scan queue and the main queue, but
        // not to the progress queue or the delete worker.
        if (j <= 0) {
            return;
        }
        new DisconnectTask(this, j).start();
    }

    @Override
    public final void stopScan() {
        // A new thread cancels everything on the scan queues and the main queue; the progress
        // queue and the delete worker are not touched.
        new Thread() {
            @Override
            public final void run() {
                for (ScanQueue scanQueue : ScannerController.this.scanQueues) {
                    scanQueue.cancelAll();
                }
                ScannerController.this.mainQueue.cancelAll();
            }
        }.start();
    }

    @Override
    @Deprecated
    public final long getDbTimestamp() {
        checkCredentials();
        // Queues a ProgressState on the progress queue and returns its id; setDbTimestamp later
        // passes such an id to updateProgress.
        ScanResultBroadcaster progressQueue = this.progressQueue;
        QueuedTask queuedTask = new ProgressState(progressQueue.idCounter.getAndIncrement());
        progressQueue.queue.add(queuedTask);
        synchronized (progressQueue) {
            progressQueue.idle = false;
        }
        return queuedTask.id;
    }

    @Override
    @Deprecated
    public final void setDbTimestamp(long j) {
        // Only negative ids are dropped here, so 0 still reaches updateProgress, unlike in
        // cancelTask.
        if (j < 0) {
            return;
        }
        new Thread() {
            @Override
            public final void run() {
                ScannerController.this.progressQueue.updateProgress(j);
            }
        }.start();
    }

    @Override
    public final void scheduleDelayed(long j, boolean z) {
        // Creates and starts the delete worker on first use, then queues a TimedScanTask carrying
        // j and z.
        if (this.scanWorker == null) {
            this.scanWorker = new FileDeletionTask(this.notifier, ScanRecordStore.getInstance(appContext), this.deleteCallbacks);
            FileDeletionTask scanWorker = this.scanWorker;
            scanWorker.thread.getId();
            scanWorker.thread.start();
        }
        FileDeletionTask scanWorker2 = this.scanWorker;
        TimedScanTask timedScanTask = new TimedScanTask(scanWorker2.idCounter.getAndIncrement(), j, z);
        scanWorker2.queue.add(timedScanTask);
        synchronized (scanWorker2) {
            scanWorker2.idle = false;
        }
    }

    @Override
    public final boolean checkPackages(List<String> list) {
        // A null or empty list returns false without creating the worker; removeModules has no
        // such check.
        if (list == null || list.isEmpty()) {
            return false;
        }
        if (this.scanWorker == null) {
            this.scanWorker = new FileDeletionTask(this.notifier, ScanRecordStore.getInstance(appContext), this.deleteCallbacks);
            FileDeletionTask scanWorker = this.scanWorker;
            scanWorker.thread.getId();
            scanWorker.thread.start();
        }
        FileDeletionTask scanWorker2 = this.scanWorker;
        // false marks this task as deleting the listed items, as opposed to the true used by
        // removeModules.
        QueuedTask queuedTask = new MediaQueryEvent(scanWorker2.idCounter.getAndIncrement(), false, list);
        scanWorker2.queue.add(queuedTask);
        synchronized (scanWorker2) {
            scanWorker2.idle = false;
        }
        // Reports true only when the id taken from the worker's counter is positive.
        return queuedTask.id > 0;
    }

    @Override
    public final boolean removeModules(List<String> list) {
        if (this.scanWorker == null) {
            this.scanWorker = new FileDeletionTask(this.notifier, ScanRecordStore.getInstance(appContext), this.deleteCallbacks);
            FileDeletionTask scanWorker = this.scanWorker;
            scanWorker.thread.getId();
            scanWorker.thread.start();
        }
        FileDeletionTask scanWorker2 = this.scanWorker;
        // true marks this task as keeping the listed items; the list may be null or empty here.
        QueuedTask queuedTask = new MediaQueryEvent(scanWorker2.idCounter.getAndIncrement(), true, list);
        scanWorker2.queue.add(queuedTask);
        synchronized (scanWorker2) {
            scanWorker2.idle = false;
        }
        return queuedTask.id > 0;
    }

    @Override
    public final boolean registerLogger(RemoteLogger remoteLogger) {
        // A null logger is refused with false; any other logger replaces the current one.
        if (remoteLogger == null) {
            return false;
        }
        UltralightLogger.setRemoteLogger(remoteLogger);
        return true;
    }

    @Override
    public final void cancelScan() {
        this.notifier.reset();
    }

    @Override
    public final void handleIntent(Intent intent) {
        ScanNotifier scanNotifier = this.notifier;
        scanNotifier.contentIntent = intent;
        // The intent is stored as a URI string from toUri(0); a null intent stores "", which
        // clears the setting.
        this.settings.putString("ULSETT_z16", intent == null ? "" : intent.toUri(0));
    }

    @Override
    public final List<String> listModules() {
        return ScanRecordStore.getInstance(appContext).getWatchedDirs();
    }

    @Override
    public final boolean isScanned(String str) {
        ScanRecordStore scanDatabase = ScanRecordStore.getInstance(appContext);
        ContentValues contentValues = new ContentValues();
        contentValues.put("wd1", str);
        // An insert result of -1 is treated as failure, and observers are notified only of a real
        // row.
        long rowId = scanDatabase.database.insert("t4", contentValues);
        if (rowId != -1L) {
            scanDatabase.notifyChange(scanDatabase.statusUri, rowId);
        }
        return rowId != -1L;
    }

    @Override
    public final boolean checkPackage(String str) {
        ScanRecordStore scanDatabase = ScanRecordStore.getInstance(appContext);
        // The path is bound as an argument rather than built into the SQL. Observers are notified
        // even when no row matched.
        int deleted = scanDatabase.database.delete("t4", "wd1 = ?", new String[]{str});
        scanDatabase.notifyChange(scanDatabase.statusUri, -1L);
        return deleted > 0;
    }

    @Override
    public final boolean isPackageKnown(String str) {
        return this.settings.putString("ULSETT_z19", str);
    }

    @Override
    public final boolean checkPair(String str, String str2) {
        // Both values must be non-empty. The username is written first, so if writing the password
        // fails the new username stays; if writing the username fails, the password is never
        // written.
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
            return false;
        }
        try {
            return this.settings.putString("ULSETT_z13", str) && this.settings.putString("ULSETT_z14", str2);
        } catch (SettingException e) {
            return false;
        }
    }

    @Override
    public final boolean isModuleEnabled(String str) {
        // Sets mode 2 before storing the key, so if the key write fails the mode stays 2.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return this.settings.putLong("ULSETT_z27", 2L) && this.settings.putString("ULSETT_z36", str);
    }

    @Override
    public final boolean isSupported(int i) {
        // Only modes 0, 1 and 2 are stored; any other value returns false and changes nothing.
        if (i != 0 && i != 1 && i != 2) {
            return false;
        }
        return this.settings.putLong("ULSETT_z27", i);
    }

    @Override
    public final boolean isScanRunning(long j) {
        // Only 0 and 1 are accepted.
        if (j != 0 && j != 1) {
            return false;
        }
        return this.settings.putLong("ULSETT_z29", j);
    }

    @Override
    public final boolean removeModule(String str) {
        // Null or empty values are refused; nothing else about the value is checked.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return this.settings.putString("ULSETT_z37", str);
    }

    @Override
    public final boolean setEnabled(String str, boolean z) {
        if (str == null) {
            return false;
        }
        // Every key except ULSETT_a4 requires stored credentials, so that one key can be changed
        // before credentials are set.
        if (!str.equals("ULSETT_a4")) {
            checkCredentials();
        }
        return this.settings.putBoolean(str, z);
    }

    @Override
    public final boolean containsItem(String str) {
        // A SettingException returns false, which the caller cannot tell apart from a stored
        // false.
        try {
            return this.settings.getBoolean(str);
        } catch (SettingException e) {
            return false;
        }
    }

    @Override
    public final ScannerModuleInfo getModuleInfo() {
        return new ScannerModuleInfo("1.6.272501");
    }

    @Override
    public final void setAutoScan(boolean z) {
        // The flag is only stored here; isRunning reads it under the same lock.
        synchronized (this.stateLock) {
            this.active = z;
        }
    }

    public final boolean isRunning() {
        boolean z;
        synchronized (this.stateLock) {
            z = this.active;
        }
        return z;
    }

    @Override
    public final boolean showNotification(Notification notification, int i) {
        ScanNotifier scanNotifier = this.notifier;
        if (notification != null && i != 0) {
            scanNotifier.cachedNotification = notification;
            UltralightSettings.getInstance().putBoolean("ULSETT_z33", true);
            scanNotifier.notificationManager.notify(i, notification);
            if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT >= 26) {
                // Remember the channel and the notification id used with it
                String channelId = notification.getChannelId();
                if (!TextUtils.isEmpty(channelId) && i != 0) {
                    UltralightSettings settingsStore = UltralightSettings.getInstance();
                    settingsStore.putString("ULSETT_z39", channelId);
                    // ULSETT_z38 is rewritten only when it already exists and holds another id,
                    // and listeners hear of it only after the commit succeeds. For example, a
                    // stored 5 and a call with 7 leave 7 and notify listeners; with nothing
                    // stored, the key stays unset.
                    if (settingsStore.prefs.contains("ULSETT_z38") && settingsStore.getInt("ULSETT_z38") != i) {
                        SharedPreferences.Editor editor = settingsStore.prefs.edit();
                        editor.putInt("ULSETT_z38", i);
                        if (editor.commit()) {
                            settingsStore.notifyListeners("ULSETT_z38", Integer.valueOf(i));
                        }
                    }
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean registerDnsCallback(DnsCheckStatusCallback dnsCheckStatusCallback) {
        // A null callback returns false without touching the list.
        if (dnsCheckStatusCallback != null) {
            return this.dnsCallbacks.register(dnsCheckStatusCallback);
        }
        return false;
    }

    @Override
    public final void unregisterDnsCallback(DnsCheckStatusCallback dnsCheckStatusCallback) {
        if (dnsCheckStatusCallback != null) {
            this.dnsCallbacks.unregister(dnsCheckStatusCallback);
        }
    }

    /**
     * Stops at the first busy scan queue; the main queue and the progress queue are checked after
     * that, and the delete worker is never checked.
     */
    public final boolean isAllIdle() {
        for (ScanQueue scanQueue : this.scanQueues) {
            if (!scanQueue.isIdle()) {
                return false;
            }
        }
        return this.mainQueue.isIdle() && this.progressQueue.isIdle();
    }

    /**
     * Each constant carries an explicit code from 1 to 13, so reordering the constants leaves the
     * numbers unchanged, unlike ordinal().
     */
    public enum ScanResult {
        ERROR(1),
        UNKNOWN(2),
        CLEAN(3),
        INFECTED(4),
        INFECTED_PUA(5),
        CANCELLED(6),
        EXPIRED(7),
        UNKNOWN_PARTIAL(8),
        AUTHENTICATION_ERROR(9),
        USE_SKELETON(10),
        UNKNOWN_SKIPPED(11),
        IDLE_SCAN_SIZE_LIMIT_EXCEEDED(12),
        ERROR_NO_NETWORK(13);

        public final int code;

        ScanResult(int i) {
            this.code = i;
        }
    }
}
