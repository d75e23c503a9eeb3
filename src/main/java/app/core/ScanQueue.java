package app.core;

import android.os.RemoteCallbackList;

import com.telteno.ufo.Infection;
import com.telteno.ufo.util.skeletonapk.SkeletonApkException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Runs scan jobs (FileTask) one at a time on its own thread. Each file of a job is checked in
 * turn against the cached verdicts, the file-reputation look-up by hash and the cloud scanner
 * (ICAP, with a skeleton APK when the server asks for one). Progress, verdicts and infections go
 * to the registered ScanStatusCallbacks and into the jobs database.
 */
public final class ScanQueue extends TaskQueue {
    private final ScanStatusNotifier statusNotifier;
    private ScanClient scanClient;
    private SyncClient syncClient;
    private SampleReporter sampleReporter;
    /** The file scanned last and the context of its verdict. */
    private ScannedFile lastScanned;
    private ScanContext lastContext;

    public ScanQueue(RemoteCallbackList<ScanStatusCallback> callbacks, ScanNotifier notifier, JobRepository repository) {
        super(notifier, "UltralightScan", repository);
        this.statusNotifier = new ScanStatusNotifier(callbacks, repository);
    }

    /**
     * Queued jobs plus the running one.
     */
    public final int getLoad() {
        return size() + (isIdle() ? 0 : 1);
    }

    /**
     * Records a job of the given type in the jobs table and queues it; returns the job id, or 0
     * when the job could not be created. force scans files even when a verdict is cached,
     * automatic marks a scan the user did not start, update a package that replaced an installed
     * one.
     */
    public final long enqueue(int type, String path, boolean force, String label, boolean automatic, boolean update,
                              List<PackageChangeMonitor.PackageInfo2> packages) {
        if ((type == 1 || type == 2 || type == 9) && path == null) {
            return 0L;
        }
        long id = repository.insertEntry(type, path, false, false);
        if (id <= 0L) {
            return 0L;
        }
        FileTask task;
        switch (type) {
            case 1:
                task = new ThreatResult(id, path, update);
                break;
            case 2:
                task = new PathScanTask(id, path, force, packages);
                break;
            case 3:
                task = new HashCheck(id, false);
                break;
            case 4:
                task = new StorageScanTask(id, force, packages);
                break;
            case 5:
                task = new CompositeScanTask(id, force, packages);
                break;
            case 6:
                task = new HashCheck(id, true);
                break;
            case 7:
                task = new FileScanTask(id, force, packages);
                break;
            case 8:
                task = new ScheduledScanTask(id, force, packages);
                break;
            case 9:
                task = new FileItem(id, path, force, true, packages);
                break;
            default:
                return 0L;
        }
        task.automatic = automatic;
        // The infections active now; those the job does not find again are cleared when it ends.
        task.infectionIds = repository.getActiveIds();
        queue.add(task);
        synchronized (this) {
            idle = false;
        }
        return id;
    }

    @Override
    protected final void onStop() {
        synchronized (this) {
            if (scanClient != null) {
                scanClient.cancelled = true;
                scanClient.icapClient.cancelled = true;
                scanClient.icapClient.disconnect();
            }
            if (syncClient != null) {
                syncClient.cancelled = true;
                if (syncClient.uploader != null) {
                    syncClient.uploader.cancel();
                }
            }
        }
    }

    @Override
    protected final void onStart(QueuedTask task) {
        task.state = QueuedTask.TaskState.IN_PROGRESS;
        task.startedAt = System.currentTimeMillis();
        if (task instanceof FileTask) {
            statusNotifier.dispatchStatus(ScanStatusNotifier.ScanStatus.STATUS_CHANGE_JOB_STARTED, (FileTask) task, 0);
        }
    }

    @Override
    protected final void onExecute(QueuedTask task) {
        if (!(task instanceof FileTask)) {
            return;
        }
        FileTask job = (FileTask) task;
        boolean enumerated = false;
        boolean stopped = false;
        while (!stopped && !isCurrentCancelled() && job.state != QueuedTask.TaskState.CANCELLED) {
            boolean done = job.run();
            if (!enumerated) {
                enumerated = true;
                statusNotifier.dispatchStatus(ScanStatusNotifier.ScanStatus.STATUS_CHANGE_FILES_ENUMERATED, job, 0);
            }
            if (done) {
                break;
            }
            FileTask.FileEntry entry = job.getEntry();
            job.filePath = entry.path;
            statusNotifier.dispatchStatus(ScanStatusNotifier.ScanStatus.STATUS_CHANGE_FILE_SCAN_STARTED, job, 0);
            Infection infection = new Infection(null, entry.path, true);
            if (entry.packageName != null) {
                infection.packageName = entry.packageName;
                infection.isApplication = true;
            }
            ScannerController.ScanResult result = scanFile(job, entry, infection);
            statusNotifier.notifyFileScanResult(result, job);
            switch (result) {
                case INFECTED:
                case INFECTED_PUA:
                    statusNotifier.onInfection(infection, job);
                    // Metadata of detected samples is uploaded when the job ends.
                    if (lastScanned != null) {
                        sampleReporter().beginScan(job.id);
                        sampleReporter().addSample(job.id, infection, lastScanned, lastContext);
                    }
                    break;
                case EXPIRED:
                case AUTHENTICATION_ERROR:
                    // Without a token or licence no further file can be scanned.
                    statusNotifier.reportError(job, 102);
                    job.resultCode = 102;
                    stopped = true;
                    break;
                case ERROR_NO_NETWORK:
                    statusNotifier.reportError(job, 104);
                    job.resultCode = 104;
                    stopped = true;
                    break;
                case ERROR:
                    statusNotifier.reportError(job, 100);
                    break;
                case CANCELLED:
                    stopped = true;
                    break;
                default:
                    break;
            }
        }
        if (isCurrentCancelled() || job.state == QueuedTask.TaskState.CANCELLED) {
            job.resultCode = 103;
        } else if (job.resultCode == 0 && job.getType() == 2 && job.getProgress() == 0 && !new File(job.getPath()).exists()) {
            job.resultCode = 101;
        }
    }

    @Override
    protected final void onDone(QueuedTask task) {
        if (task.state != QueuedTask.TaskState.CANCELLED) {
            task.state = QueuedTask.TaskState.COMPLETED;
        }
        task.completedAt = System.currentTimeMillis();
        if (task instanceof FileTask) {
            FileTask job = (FileTask) task;
            repository.updateQueue(job);
            org.json.JSONObject samples;
            synchronized (sampleReporter()) {
                samples = sampleReporter().pendingScans.remove(job.id);
            }
            if (samples != null) {
                sampleReporter().submit(samples);
            }
            statusNotifier.dispatchStatus(ScanStatusNotifier.ScanStatus.STATUS_CHANGE_JOB_COMPLETED, job, 0);
        }
    }

    private ScanContext.ScanTrigger triggerOf(FileTask job) {
        switch (job.getType()) {
            case 1:
                return ScanContext.ScanTrigger.ON_INSTALL;
            case 2:
                return job.automatic ? ScanContext.ScanTrigger.MEMCARD_INSERTED : ScanContext.ScanTrigger.API_CALL;
            case 6:
            case 7:
            case 8:
                return ScanContext.ScanTrigger.IDLE;
            default:
                return ScanContext.ScanTrigger.API_CALL;
        }
    }

    private ScanClient scanClient() {
        synchronized (this) {
            if (scanClient == null) {
                scanClient = new ScanClient(Journals.getInstance());
            }
            return scanClient;
        }
    }

    private SampleReporter sampleReporter() {
        synchronized (this) {
            if (sampleReporter == null) {
                sampleReporter = new SampleReporter(ScannerController.context);
            }
            return sampleReporter;
        }
    }

    private SyncClient syncClient() {
        synchronized (this) {
            if (syncClient == null) {
                syncClient = new SyncClient(Journals.getInstance());
            }
            return syncClient;
        }
    }

    /**
     * The verdict for one file: a cached verdict, else the reputation of its hashes, else the
     * cloud scanner's.
     */
    private ScannerController.ScanResult scanFile(FileTask job, FileTask.FileEntry entry, Infection infection) {
        File file = new File(entry.path);
        // An installed package's APK is taken as an APK as it is; other files are typed first.
        ScannedFile scanned = ThreatClassifier.createScannedFile(file, entry.packageName == null, job.packages);
        if (scanned == null || !scanned.exists()) {
            return ScannerController.ScanResult.UNKNOWN_SKIPPED;
        }
        ScanContext context = new ScanContext(triggerOf(job));
        context.fileType = scanned.getKind().name();
        lastScanned = scanned;
        lastContext = context;
        String sha1 = scanned.getSha1();
        if (!job.force && sha1 != null) {
            CachedScanResult cached = ResponseCacheDb.getInstance(ScannerController.context).getCachedResult(sha1);
            if (cached != null && ThreatClassifier.isFinalResult(cached.result())) {
                ScannerController.ScanResult result = cached.result();
                if (result == ScannerController.ScanResult.INFECTED || result == ScannerController.ScanResult.INFECTED_PUA) {
                    ThreatClassifier.applyThreat(infection, sha1, cached.info, result == ScannerController.ScanResult.INFECTED);
                    context.source = ScanContext.ScanSource.CACHE_DETECTION;
                } else {
                    context.source = ScanContext.ScanSource.CACHE_CLEAN;
                }
                report(context);
                return result;
            }
        }

        // File reputation by hash
        List<WindowInfo> infos = ThreatClassifier.collectInfos(scanned);
        if (!infos.isEmpty()) {
            SyncClient.SyncResult sync;
            do {
                sync = syncClient().sync(infos);
                recordLookup(context, sync);
            } while (sync.status == SyncClient.SyncResult.SyncStatus.OK_MORE_AVAILABLE && !isCurrentCancelled());
            if (sync.status == SyncClient.SyncResult.SyncStatus.CANCELLED) {
                return ScannerController.ScanResult.CANCELLED;
            }
            if (sync.status == SyncClient.SyncResult.SyncStatus.OK) {
                ThreatClassifier.Verdict verdict = ThreatClassifier.classify(scanned, infos, infection);
                if (ThreatClassifier.isFinalResult(verdict.result)) {
                    context.verdictLevel = verdict.level;
                    if (verdict.result == ScannerController.ScanResult.CLEAN) {
                        context.verdict = ScanContext.Verdict.CLEAN;
                        context.source = verdict.level == ThreatClassifier.Verdict.VerdictLevel._101 ? ScanContext.ScanSource.ORSP_101 : ScanContext.ScanSource.ORSP_CLEAN;
                    } else {
                        context.verdict = verdict.result == ScannerController.ScanResult.INFECTED ? ScanContext.Verdict.MALWARE : ScanContext.Verdict.PUA;
                        context.source = ScanContext.ScanSource.ORSP_DETECTION;
                    }
                    report(context);
                    return verdict.result;
                }
            }
        }

        // Cloud scan
        ScanClient client = scanClient();
        ScannerController.ScanResult result = client.scan(scanned, infection, new RetryTimer(), testCall(), context, -1L);
        if (result == ScannerController.ScanResult.USE_SKELETON) {
            result = scanSkeleton(client, scanned, infection, job, context);
        }
        report(context);
        return result;
    }

    /**
     * The server asked for a skeleton: a copy of the APK with only the parts its recipe names.
     */
    private ScannerController.ScanResult scanSkeleton(ScanClient client, ScannedFile scanned, Infection infection, FileTask job, ScanContext context) {
        if (!(scanned instanceof ApkInfo)) {
            return ScannerController.ScanResult.UNKNOWN;
        }
        String recipe = client.getSkeletonRecipe(UltralightSettings.getInstance());
        if (recipe == null) {
            return ScannerController.ScanResult.UNKNOWN;
        }
        try {
            SkeletonCache skeletons = SkeletonCache.getInstance();
            File skeleton = new File(skeletons.cacheDir + scanned.getSha1());
            SkeletonApkWorker worker = new SkeletonApkWorker(new File(scanned.getPath()), recipe);
            InputStream in = worker.pipeIn;
            OutputStream out = new FileOutputStream(skeleton);
            try {
                byte[] buffer = new byte[64000];
                int n;
                while ((n = in.read(buffer)) >= 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            ApkInfo original = (ApkInfo) scanned;
            ApkEntry entry = new ApkEntry(skeleton, original.getPackageName(), original.getAppLabel(), skeleton.lastModified());
            entry.origSize = scanned.length();
            entry.origSha1 = scanned.getSha1();
            entry.origSha256 = scanned.getSha256();
            ScannerController.ScanResult result = client.scan(entry, infection, new RetryTimer(), testCall(), context, -1L);
            skeletons.cleanup(skeleton);
            return result == ScannerController.ScanResult.USE_SKELETON ? ScannerController.ScanResult.UNKNOWN : result;
        } catch (SkeletonApkException e) {
            return ScannerController.ScanResult.UNKNOWN;
        } catch (IOException e) {
            return ScannerController.ScanResult.UNKNOWN;
        }
    }

    /**
     * Setting a4 marks the scanner's requests as test calls.
     */
    private static boolean testCall() {
        return UltralightSettings.getInstance().getBoolean("ULSETT_a4");
    }

    /**
     * Counts one hash reputation look-up into the scan's telemetry (TelemetryReport "lorsp_frs"):
     * bytes sent and received, the outcome and, for an answered look-up, its round-trip time.
     */
    private static void recordLookup(ScanContext context, SyncClient.SyncResult sync) {
        if (sync.status == SyncClient.SyncResult.SyncStatus.CANCELLED) {
            return;
        }
        UsageStats.Outcome outcome;
        if (sync.status == SyncClient.SyncResult.SyncStatus.OK || sync.status == SyncClient.SyncResult.SyncStatus.OK_MORE_AVAILABLE) {
            outcome = UsageStats.Outcome.SUCCESS;
        } else if (sync.status == SyncClient.SyncResult.SyncStatus.ERROR_TIMEOUT) {
            outcome = UsageStats.Outcome.TIMEOUT;
        } else {
            outcome = UsageStats.Outcome.ERROR;
        }
        List<Long> rtt = new java.util.ArrayList<>();
        rtt.add(sync.durationMs);
        if (context.usageStats == null) {
            context.usageStats = new UsageStats(outcome, sync.sentBytes, sync.receivedBytes, rtt);
        } else {
            context.usageStats.record(outcome, sync.sentBytes, sync.receivedBytes, rtt);
        }
    }

    private void report(ScanContext context) {
        Journals.reportStats(context);
        TelemetryController.getInstance(ScannerController.context).addScan(context);
    }
}
