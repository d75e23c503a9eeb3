package app.core;

import java.util.Comparator;

/**
 * Orders scan results by timestamp, oldest first. Elements that are not ScanResult throw
 * ClassCastException.
 */
final class CachedResultComparator implements Comparator {

	@Override
	public final int compare(Object obj0, Object obj1) {
		ScanHistory.ScanResult cached0 = (ScanHistory.ScanResult)obj0;
		ScanHistory.ScanResult cached1 = (ScanHistory.ScanResult)obj1;
		long time0 = cached0.timestamp;
		long time1 = cached1.timestamp;
		Long longstamp0 = time0;
		return longstamp0.compareTo(time1);
	}

}
