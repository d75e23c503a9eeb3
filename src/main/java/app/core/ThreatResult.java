package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Scan job of type 1: the APK of one installed package, after it was installed or updated.
 */
public final class ThreatResult extends FileTask implements PackageScanner.Listener {
    public final String packageName;
    /** The package replaced an installed one. */
    public final boolean update;
    private final List<FileTask.FileEntry> entries = new ArrayList<>();
    private int next;

    public ThreatResult(long id, String packageName, boolean update) {
        super(id, packageName, false, false, null);
        this.packageName = packageName;
        this.update = update;
    }

    @Override
    public final int getType() {
        return 1;
    }

    @Override
    public final boolean prepare() {
        new PackageScanThread(new PackageScanner(this), this, getType()).run();
        this.fileCount = entries.size();
        this.appCount = entries.size();
        return !entries.isEmpty();
    }

    @Override
    public final FileTask.FileEntry nextEntry() {
        return next < entries.size() ? entries.get(next++) : null;
    }

    @Override
    public final void cancel() {
        this.state = QueuedTask.TaskState.CANCELLED;
    }

    @Override
    public final void onPackage(String packageName, String sourceDir, String label, long lastModified, boolean external, boolean installed, boolean system, boolean trusted) {
        FileTask.FileEntry entry = new FileTask.FileEntry();
        entry.path = sourceDir;
        entry.packageName = packageName;
        entries.add(entry);
    }

    @Override
    public final void onScanFinished(long started) {
    }
}
