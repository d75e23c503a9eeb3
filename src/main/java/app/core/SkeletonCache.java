/*
 * Keeps one process-wide cache directory named skeleton under the app cache dir and trims it.
 * cleanup() does nothing below 25 files; otherwise it deletes files whose ResponseCacheDb records
 * expire earliest, keeping the 10 latest, and may then delete the oldest files without a record,
 * again keeping the newest 10.
 */
package app.core;

import com.telteno.ufo.util.skeletonapk.SkeletonApkException;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class SkeletonCache {
	private static SkeletonCache instance = null;
	/**
	 * Needs ScannerController.context set before the first getInstance call.
	 */
	public String cacheDir = ScannerController.context.getCacheDir().getAbsolutePath()+ "/skeleton/";

	private SkeletonCache() throws SkeletonApkException {
		createCacheDirectory();
	}

	/**
	 * If the constructor throws, instance stays null and the next call tries again.
	 */
	public static SkeletonCache getInstance() throws SkeletonApkException {
		synchronized (SkeletonCache.class) {
			if (instance == null) {
				instance = new SkeletonCache();
			}
			return instance;
		}
	}

	/**
	 * Removes each file that has a record from files, so afterwards the list holds only files the
	 * database does not know.
	 */
	private static ArrayList<CachedScanResult> findCachedResults(ArrayList<File> files, ResponseCacheDb database) {
		ArrayList<CachedScanResult> foundResults = new ArrayList<>();
		Iterator<File> iterator = files.iterator();
		while (iterator.hasNext()) {
			CachedScanResult result = database.getCachedResult(iterator.next().getName());
			if (result != null) {
				foundResults.add(result);
				iterator.remove();
			}
		}
		return foundResults;
	}

	public final void createCacheDirectory() throws SkeletonApkException {
		File dir = new File(cacheDir);
		// An existing directory is accepted as is.
		if (!dir.exists() && !dir.mkdirs()) {
			SkeletonApkWorker.Status2 status = SkeletonApkWorker.Status2.IO;
			throw new SkeletonApkException("Could not create cache directory");
		}
	}

	public final void cleanup(File currentFile) {
		synchronized (this) {
			final ResponseCacheDb db = ResponseCacheDb.getInstance(ScannerController.context);
			final int historySize = 10;
			final int maxCacheSize = 25;
			File directory = new File(cacheDir);
			File[] cachedFiles = directory.listFiles();
			if (cachedFiles == null || cachedFiles.length < maxCacheSize) {
				return;
			}
			ArrayList<File> allCachedFiles = new ArrayList<>();
			Collections.addAll(allCachedFiles, cachedFiles);
			ArrayList<CachedScanResult> foundResults = findCachedResults(allCachedFiles, db);
			// sort by timestamp, ascending
			Collections.sort(foundResults, new CachedResultComparator());
			// With 30 files of which 12 have records, 2 records are removed; since 2 is below 10,
			// the 18 unrecorded files are sorted by modification time and the 8 oldest deleted.
			int maxRemovable = foundResults.size() - Math.min(historySize, foundResults.size());
			for (int ix = 0; ix < maxRemovable; ix++) {
				CachedScanResult result = foundResults.get(ix);
				File file = new File(cacheDir + result.key);
				// The file passed as currentFile is never deleted in this pass.
				if (file.exists() && !file.equals(currentFile)) {
					file.delete();
				}
			}
			if (maxRemovable < historySize) {
				Collections.sort(allCachedFiles, new FileTimeComparator());
				// delete old files without db info
				int removableCount = allCachedFiles.size();
				int minMessCache = 10;
				int keepNewest = Math.min(minMessCache, allCachedFiles.size());
				maxRemovable = removableCount - keepNewest;
				for (int ix = 0; ix < maxRemovable; ix++) {
					File file = allCachedFiles.get(ix);
					if (file.exists()) {
						file.delete();
					}
				}
			}
		}
	}
}
