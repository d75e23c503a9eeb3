/*
 * Takes a baseline snapshot of the modification times of the top-level files in Downloads and
 * stores it in the observer's lastModifiedTimes, giving checkDownloads a map to compare against.
 */
package app.core;

import android.os.Environment;

import java.io.File;
import java.util.HashMap;

// Records the current modification time of every file in Downloads
final class SnapshotTask implements Runnable {

    private DownloadsObserver observer;

    SnapshotTask(DownloadsObserver observer) {
        this.observer = observer;
    }
    @Override
    public final void run() {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        // The map is replaced even when listing fails, so a null listing leaves it empty and the
        // next check treats every file as new.
        observer.lastModifiedTimes = new HashMap<>();
        if (files != null) {
            for (File file : files) {
                observer.lastModifiedTimes.put(
                        file.getAbsolutePath(),
                        file.lastModified()
                );
            }
        }
    }
}
