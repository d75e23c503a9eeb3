/*
 * A scan task over one file: nextEntry hands out its absolute path once and null afterwards, and
 * also null while the file does not exist, while count reports 1 whenever a file is set.
 */
package app.core;

import java.io.File;
import java.util.List;
import app.core.PackageChangeMonitor.PackageInfo2;

/**
 * A scan task that consist of a single file.
 */
public final class FileItem extends FileTask {

    /**
     * File object to scan contents of.
     */
    private File file;

	/**
	 * Set when the entry is handed out, so the file is yielded at most once even if nextEntry is
	 * called again.
	 */
	private boolean entryReturned = false;

	public FileItem(long id, String path, boolean force, boolean needManifestHash, List<PackageInfo2> packages) {
		super(id, path, force, needManifestHash, packages);
		this.file = new File(path);
	}


	@Override
	public final boolean isAvailable() {
		return file != null && file.exists();
	}

    @Override
    public final long count() {
		synchronized (this) {
			return file == null ? 0 : 1;
		}
    }

    @Override
    public final FileTask.FileEntry nextEntry() {
		if (file == null || !file.exists() || entryReturned) return null;
		FileTask.FileEntry entry = new FileTask.FileEntry();
		entry.path = file.getAbsolutePath();
		entryReturned = true;
		return entry;
	}

    @Override
	public final void cancel() {
		this.state = QueuedTask.TaskState.CANCELLED;
	}

	@Override
	public final int getType() {
		return 9;
	}
}
