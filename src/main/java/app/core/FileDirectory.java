/*
 * Resolves the app's files directory once and caches it in a lazily created singleton. Instance
 * creation uses double-checked locking on a volatile field, and getDirectory caches its result
 * under the instance lock. The primary package uses the context's files directory as is, while
 * other packages get a child directory of it, created when it is missing. The Context from the
 * first call is the only one kept.
 */
package app.core;

import android.content.Context;

import java.io.File;

public class FileDirectory {
    private static volatile FileDirectory instance;
    private AppContextWrapper context;
    private File directory;

    private FileDirectory(Context context) {
        this.context = new AppContextWrapper(context);
    }

    private static FileDirectory getInstance(Context context) {
        if (instance == null) {
            synchronized (FileDirectory.class) {
                if (instance == null) {
                    instance = new FileDirectory(context);
                }
            }
        }
        return instance;
    }

    public static FileDirectory getInstance() {
        // Uses the application singleton, so it only works once VpnApplication has been created.
        return getInstance(VpnApplication.getInstance());
    }

    public static File getFilesDir(Context context) {
        return getInstance(context).getDirectory();
    }

    public static File getFile(Context context, String fileName) {
        FileDirectory instance = getInstance(context);
        return new File(instance.getDirectory(), fileName);
    }

    public final File getDirectory() {
        File directory;
        synchronized (this) {
            if (this.directory == null) {
                if (ApiConfig2.isPrimaryAppPackage(this.context)) {
                    this.directory = this.context.getFilesDir();
                } else {
                    // The child directory is created on first use; a failed mkdirs is not checked,
                    // so the returned File may not exist.
                    this.directory = new File(this.context.getFilesDir(), "");
                    if (!this.directory.exists()) {
                        this.directory.mkdirs();
                    }
                }
            }
            directory = this.directory;
        }
        return directory;
    }
}
