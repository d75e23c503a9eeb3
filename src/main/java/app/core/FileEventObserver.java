/*
 * Observes one directory for files closed after writing and reports those that look like APKs or
 * scan candidates. Equality and hashing use only the path, so a set holds at most one observer per
 * directory.
 */
package app.core;

import android.os.FileObserver;

import java.io.File;
import java.util.Objects;

public final class FileEventObserver extends FileObserver {
    private String path;
    private FileEventListener listener;

    public FileEventObserver(String path, FileEventListener listener) {
        super(path, FileObserver.CLOSE_WRITE);
        this.path = path;
        this.listener = listener;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        FileEventObserver that = (FileEventObserver) obj;
        return this.path.equals(that.path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path);
    }

    @Override
    public void onEvent(int event, String subPath) {
        String fullPath = path + "/" + subPath;
        File file = new File(fullPath);
        if (listener != null && subPath != null && file.length() > 0) {
            boolean interesting = false;
            if (FileTypeDetector.isApk(file) || FileTypeDetector.isCandidate(file)) {
                interesting = true;
            }
            if (!file.getName().startsWith(".") &&
                    !file.getName().endsWith("crdownload") &&
                    interesting) {
                listener.onFileCreated(this.path, subPath);
            }
        }
    }

    @Override
    public String toString() {
        return "FilesObserverImplementation[path='" + this.path + "']";
    }
}
