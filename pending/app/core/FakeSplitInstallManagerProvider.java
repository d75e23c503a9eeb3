/*
 * Keeps one split-install manager per process. It is created on the first request under a
 * class-wide lock and tied to the module directory given then. Later calls get the same object,
 * but only if they pass a directory with the same absolute path.
 */
package app.core;

import android.content.Context;

import java.io.File;

public class FakeSplitInstallManagerProvider {
    private static PermissionGate.SplitInstallManager instance;

    public static PermissionGate.SplitInstallManager getInstance(Context context, File moduleDirectory) {
        PermissionGate.SplitInstallManager splitInstallManager;
        synchronized (FakeSplitInstallManagerProvider.class) {
            if (instance != null) {
                if (!instance.moduleDirectory.getAbsolutePath().equals(moduleDirectory.getAbsolutePath())) {
                    // The shared instance keeps its first directory, so a mismatch fails at once
                    // and names both paths.
                    throw new RuntimeException(String.format("Different module directories used to initialize FakeSplitInstallManager: '%s' and '%s'", new Object[]{instance.moduleDirectory.getAbsolutePath(), moduleDirectory.getAbsolutePath()}));
                }
            } else {
                try {
                    instance = new PermissionGate.SplitInstallManager(context, moduleDirectory);
                } catch (Exception e) {
                    // A failed constructor leaves instance null, so the next call tries again; the
                    // cause is rethrown unchecked.
                    throw new RuntimeException(e);
                }
            }
            splitInstallManager = instance;
        }
        return splitInstallManager;
    }
}
