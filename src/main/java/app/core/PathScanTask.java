package app.core;

import java.io.File;
import java.util.List;

/**
 * Scan job of type 2: one file, or every file below a directory (a mounted card, a download
 * folder).
 */
public final class PathScanTask extends FileTask {
    private final ScanConfigProvider.FileWalker walker = new ScanConfigProvider.FileWalker();
    private boolean single;
    private boolean singleDone;

    public PathScanTask(long id, String path, boolean force, List<PackageChangeMonitor.PackageInfo2> packages) {
        super(id, path, force, true, packages);
    }

    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final boolean prepare() {
        File root = new File(getPath());
        if (root.isFile()) {
            single = true;
            setSizeLimit(1);
            return root.canRead();
        }
        if (!walker.start(root)) {
            return false;
        }
        walker.walk();
        setSizeLimit((int) walker.readableCount);
        // walk() leaves the root in pending for the entries handed out below.
        return true;
    }

    @Override
    public final FileTask.FileEntry nextEntry() {
        File file;
        if (single) {
            if (singleDone) {
                return null;
            }
            singleDone = true;
            file = new File(getPath());
        } else {
            do {
                file = walker.nextFile(walker.pending);
            } while (file != null && !ScanConfigProvider.FileWalker.isReadableFile(file) && !walker.cancelled);
        }
        if (file == null || walker.cancelled) {
            return null;
        }
        FileTask.FileEntry entry = new FileTask.FileEntry();
        entry.path = file.getAbsolutePath();
        return entry;
    }

    @Override
    public final void cancel() {
        this.state = QueuedTask.TaskState.CANCELLED;
        walker.cancelled = true;
    }
}
