/*
 * Orders CachedScanResult objects by their expires value, earliest first, so a sorted list starts
 * with the soonest-expiring results.
 */
package app.core;

import java.util.Comparator;

final class CachedResultComparator implements Comparator {

	@Override
	public final int compare(Object obj0, Object obj1) {
		CachedScanResult cached0 = (CachedScanResult)obj0;
		CachedScanResult cached1 = (CachedScanResult)obj1;
		long time0 = cached0.expires;
		long time1 = cached1.expires;
		Long longstamp0 = time0;
		return longstamp0.compareTo(time1);
	}

}
