package app.core;

import java.io.File;
import java.util.List;

/** Moved unchanged out of LaunchController (Firebase/Crashlytics cache-trimmer callback copy; nobody uses it). */
public final class FileCleaner implements ValueConsumer {
        private CacheTrimmer cacheTrimmer;

        private FileCleaner() {
        }

        FileCleaner(CacheTrimmer cleaner) {
            cacheTrimmer = cleaner;
        }

        // Deletes files that are not in the kept list and whose version differs from the current one.
        @Override
        public final void accept(Object o) {
            CacheTrimmer trimmer = cacheTrimmer;
            List list = (List) o;
            int currentVersion = trimmer.versionSource.currentVersion();
            List<File> files = trimmer.listFiles();
            int size = files.size();
            for (int i = 0; i < size; i++) {
                File file = files.get(i);
                if (!list.contains(file.getName()) && CacheTrimmer.readVersion(file) != currentVersion) {
                    CacheTrimmer.deleteFile(file);
                }
            }
        }
}
