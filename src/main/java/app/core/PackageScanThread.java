/*
 * Runs on its own thread to report each package named by a queued task to the owning scanner's
 * listener. For each name it picks a display name, takes the later of install and update time,
 * works out the external, installed, system and trusted flags, and calls onPackage. If the mode is
 * 3 or an idle mode, it then calls onScanFinished with the start time.
 */
package app.core;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import java.util.List;

final class PackageScanThread extends Thread {
	private PackageScanner owner;

	private QueuedTask task;
	private int mode;

	PackageScanThread(PackageScanner owner, QueuedTask task, int mode) {
		this.owner = owner;
		this.task = task;
		this.mode = mode;
	}

	@Override
	public final void run() {
		final long started = System.currentTimeMillis();

		List<String> packageNames = PackageScanner.getPackageNames(task);
		if (packageNames == null || packageNames.isEmpty()) {
			// Nothing to scan: returns without calling onScanFinished.
			return;
		}
		PackageManager packageManager = ScannerController.context.getPackageManager();
		if (packageManager == null) {
			return;
		}

		for (String pkgName : packageNames) {
			PackageInfo pi;
			try {
				pi = packageManager.getPackageInfo(pkgName, 0);
			} catch (PackageManager.NameNotFoundException e) {
				// A name that no longer resolves, such as an uninstalled package, is skipped.
				continue;
			}
			String sourceDir = pi.applicationInfo.publicSourceDir;
			// use label as friendly name
			String friendlyName = PackageHelper.getAppLabel(ScannerController.context.getPackageManager(), pi);

			if (TextUtils.isEmpty(friendlyName)) {
				// Without a label, the last path segment is used: /data/app/x/base.apk gives
				// base.apk.
				String[] tokens = sourceDir.split("/");
				friendlyName = tokens[tokens.length - 1];
			}

			long lastModified = pi.lastUpdateTime;
			if (pi.firstInstallTime > lastModified) {
				lastModified = pi.firstInstallTime;
			}

			boolean installed = pi.firstInstallTime > 0;
			boolean system = PackageHelper.isSystemApp(pi);
			boolean external = ((pi.applicationInfo.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0);
			// Only a package with no install time that isn't flagged external or system counts as
			// external when its source directory lies under the external storage directory.
			if (!installed && !external && !system) {
				// Signal application on removeable memory card as existing on SD
				final String sdCardBase = Environment.getExternalStorageDirectory().getAbsolutePath();
				if (!TextUtils.isEmpty(sdCardBase) && !TextUtils.isEmpty(sourceDir)) {
					external = sourceDir.startsWith(sdCardBase);
				}
			}

			boolean trusted = PackageHelper.isTrusted(ScannerController.context.getPackageManager(), pi.packageName);
			owner.listener.onPackage(pkgName, sourceDir, friendlyName, lastModified, external, installed, system, trusted);

		}

		if (mode == 3 || PackageScanner.isIdleMode(mode)) {
			// Report that the scan finished
			owner.listener.onScanFinished(started);
		}


	}
}
