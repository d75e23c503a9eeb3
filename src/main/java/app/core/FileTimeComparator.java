/*
 * Orders File objects by last-modified time, oldest first; SkeletonCache uses it to find the
 * oldest cache files.
 */
package app.core;

import java.io.File;
import java.util.Comparator;

final class FileTimeComparator implements Comparator {

	@Override
	public final int compare(Object obj0, Object obj1) {
		File file0 = (File) obj0;
		File file1 = (File) obj1;
		long modTime0 = file0.lastModified();
		long modTime1 = file1.lastModified();
		Long timestamp0 = modTime0;
		return timestamp0.compareTo(modTime1);
	}

}
