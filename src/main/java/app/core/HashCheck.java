package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Scan job over the APKs of all installed packages: type 3, or 6 when run at idle time.
 */
public final class HashCheck extends FileTask implements PackageScanner.Listener {
    private final boolean idle;
    private final List<FileTask.FileEntry> entries = new ArrayList<>();
    private int next;

    public HashCheck(long id, boolean idle) {
        super(id, null, false, false, null);
        this.idle = idle;
    }

    @Override
    public final int getType() {
        return idle ? 6 : 3;
    }

    @Override
    public final boolean prepare() {
        new PackageScanThread(new PackageScanner(this), this, getType()).run();
        this.fileCount = entries.size();
        this.appCount = entries.size();
        return true;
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
        if (sourceDir == null) {
            return;
        }
        FileTask.FileEntry entry = new FileTask.FileEntry();
        entry.path = sourceDir;
        entry.packageName = packageName;
        entries.add(entry);
    }

    @Override
    public final void onScanFinished(long started) {
    }
}
