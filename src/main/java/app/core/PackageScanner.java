package app.core;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the installed packages a scan job covers; PackageScanThread reports each one to the
 * listener.
 */
final class PackageScanner {

    interface Listener {
        void onPackage(String packageName, String sourceDir, String label, long lastModified, boolean external, boolean installed, boolean system, boolean trusted);

        void onScanFinished(long started);
    }

    final Listener listener;

    PackageScanner(Listener listener) {
        this.listener = listener;
    }

    /**
     * A package job covers its one package; every other job covers all installed packages.
     */
    static List<String> getPackageNames(QueuedTask task) {
        List<String> names = new ArrayList<>();
        if (task instanceof ThreatResult) {
            names.add(((ThreatResult) task).packageName);
            return names;
        }
        PackageManager packageManager = ScannerController.context.getPackageManager();
        for (PackageInfo info : packageManager.getInstalledPackages(0)) {
            names.add(info.packageName);
        }
        return names;
    }

    /**
     * Job types 6, 7 and 8 are the idle-time scans.
     */
    static boolean isIdleMode(int mode) {
        return mode == 6 || mode == 7 || mode == 8;
    }
}
