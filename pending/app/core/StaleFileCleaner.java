package app.core;

import android.util.Log;
import android.view.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.util.List;
import androidx.lifecycle.Observer;
import kotlin.Unit;

// copy of Play Core's asset pack stale-file cleaner (was BrowserController.StaleFileCleaner)
/**
 * Marks pack version directories other than the current one as stale and trims every pack directory.
 */
public final class StaleFileCleaner implements Runnable {
    private AssetPackFiles.CacheTrimmer cacheTrimmer;

    private StaleFileCleaner() {
    }

    StaleFileCleaner(AssetPackFiles.CacheTrimmer cacheTrimmer) {
        this.cacheTrimmer = cacheTrimmer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AssetPackFiles.CacheTrimmer cacheTrimmer = this.cacheTrimmer;
        List<File> directories = cacheTrimmer.packDirectories();
        int size = directories.size();
        for (int i = 0; i < size; i++) {
            File file = directories.get(i);
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                AssetPackFiles.CacheTrimmer.trim(file);
                long version = AssetPackFiles.CacheTrimmer.latestVersion(file);
                if (cacheTrimmer.versionSource.currentVersion() != version) {
                    File marker = new File(new File(file, String.valueOf(version)), "stale.tmp");
                    try {
                        marker.createNewFile();
                    } catch (IOException unused) {
                        LogSupport.Logger logTag = AssetPackFiles.CacheTrimmer.logger;
                        Object[] args = new Object[0];
                        if (Log.isLoggable("PlayCore", 6)) {
                            LogSupport.Logger.write(logTag.tag, "Could not write staleness marker.", args);
                        }
                    }
                }
                File[] children = file.listFiles();

                for (File child : children) {
                    AssetPackFiles.CacheTrimmer.trim(child);
                }
            }
        }
    }
}
