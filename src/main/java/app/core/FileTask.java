package app.core;

import java.util.List;

/**
 * A scan job of the scanner: it hands out the files to scan one entry at a time and carries the
 * job's counters, which ScanRecordStore stores in the jobs table.
 */
public abstract class FileTask extends QueuedTask {

    /**
     * One file to scan. packageName is set when the file is an installed application's APK.
     */
    public static final class FileEntry {
        public String path;
        public String packageName;
    }

    /** Same as id: the row of the job in the jobs table. */
    public final long jobId;
    /** The path or package the job was started for; null for device-wide jobs. */
    private final String path;
    /** Set: the job scans each file in full, even when a cached verdict exists. */
    public final boolean force;
    /** Set: the job also scans files the file-type signatures do not recognise. */
    public final boolean needManifestHash;
    /** File-type signatures for files that are not APKs; may be null. */
    public final List<PackageChangeMonitor.PackageInfo2> packages;

    /** The file scanned last. */
    public String filePath;
    public int errorCode;
    public int infectionCount;
    public int scanCount;
    public long fileCount;
    public long appCount;
    /** Ids of the infection rows that were active when the job started (see ScanRecordStore). */
    public List<String> infectionIds;
    /** The user did not start the job (install, mount or idle scan). */
    public boolean automatic;

    private FileEntry entry;
    private long progress;
    private boolean prepared;

    public FileTask(long id, String path, boolean force, boolean needManifestHash, List<PackageChangeMonitor.PackageInfo2> packages) {
        super(id);
        this.jobId = id;
        this.path = path;
        this.force = force;
        this.needManifestHash = needManifestHash;
        this.packages = packages;
    }

    /**
     * Sets the job up before the first entry: enumerates volumes, packages and so on. False means
     * there is nothing that can be scanned.
     */
    public boolean prepare() {
        return true;
    }

    /**
     * The next file to scan, or null when the job has no more.
     */
    public FileTask.FileEntry nextEntry() {
        return null;
    }

    public boolean isAvailable() {
        return true;
    }

    /**
     * How many entries the job hands out, as far as known.
     */
    public long count() {
        return fileCount;
    }

    /**
     * Moves to the next entry, which getEntry then returns. Returns true once the job has no more
     * entries (or could not be prepared); the entry is then null.
     */
    public boolean run() {
        if (!prepared) {
            prepared = true;
            if (!prepare()) {
                entry = null;
                return true;
            }
        }
        entry = (state == TaskState.CANCELLED) ? null : nextEntry();
        if (entry != null) {
            progress++;
        }
        return entry == null;
    }

    public FileTask.FileEntry getEntry() {
        return entry;
    }

    public final long getProgress() {
        return progress;
    }

    protected final void setProgress(long progress) {
        this.progress = progress;
    }

    /**
     * The expected number of files, once the volumes have been walked.
     */
    protected final void setSizeLimit(int files) {
        this.fileCount = files;
    }

    public final String getPath() {
        return path;
    }

    public final long getTimestamp() {
        return startedAt;
    }

    public final long getFileCount() {
        return count();
    }

    /**
     * The job type, which the scan callbacks and the stored file status use.
     */
    public final int getState() {
        return getType();
    }

    /**
     * The job status as stored and reported: 0 not started, 1 running, 2 cancelled, 3 completed.
     */
    public final int getStatusCode() {
        switch (state) {
            case IN_PROGRESS:
                return 1;
            case CANCELLED:
                return 2;
            case COMPLETED:
                return 3;
            default:
                return 0;
        }
    }
}
