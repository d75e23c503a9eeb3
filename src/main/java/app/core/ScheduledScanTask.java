/*
 * Composite scan that pairs a flagged hash check with a storage scan built through the
 * StorageScanTask constructor taking a byte marker, passing both to the parent's protected
 * constructor, and reports its own type code.
 */
package app.core;

import java.util.List;

public final class ScheduledScanTask extends CompositeScanTask
{
	/**
	 * @see CompositeScanTask
	 */
	public ScheduledScanTask(final long                                     timestamp,
							 final boolean                                  sdCardOnly,
							 final List<PackageChangeMonitor.PackageInfo2> packageData)
	{
		super
				(
						timestamp,
						sdCardOnly,
						new HashCheck(-timestamp, true),
						new StorageScanTask(-timestamp, sdCardOnly, packageData, (byte) 0),
						packageData
				);
	}

	@Override
	public int getType() { return 0x00000008; }
}
