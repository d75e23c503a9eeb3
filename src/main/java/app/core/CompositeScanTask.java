/*
 * Combines a hash check and a storage scan into one file task: each public constructor builds both
 * subtasks with the negated timestamp, they run in sequence, and their counts and progress are
 * summed so the pair reports as a single task. Cancellation is forwarded to both subtasks before
 * the composite's own state is set.
 */
package app.core;

import java.util.List;

/**
 * A scan task that runs a hash check followed by a storage scan.
 */
public class CompositeScanTask extends FileTask
{
	final HashCheck hashCheck;
	private final StorageScanTask storageTask;

	public CompositeScanTask(final long timestamp, final boolean sdCardOnly,
							 List<PackageChangeMonitor.PackageInfo2> packageData)
	{
		this
				(
						timestamp,
						sdCardOnly,
						new HashCheck(-timestamp, false),
						new StorageScanTask(-timestamp, sdCardOnly, packageData),
						packageData
				);
	}

	/**
	 * Lets subclasses supply their own preconfigured subtasks; the parent is given no path and
	 * false for its fourth flag.
	 */
	protected CompositeScanTask(final long                                     timestamp,
						final boolean                                  sdCardOnly,
						final HashCheck                                hashCheck,
						final StorageScanTask                          storageTask,
						final List<PackageChangeMonitor.PackageInfo2> packageData)
	{
		super(timestamp,null, sdCardOnly, false, packageData);
		this.hashCheck    = hashCheck;
		this.storageTask  = storageTask;
	}

	/**
	 * Variant with a flagged hash check and a storage scan without package data.
	 */
	public CompositeScanTask(final long timestamp, final boolean sdCardOnly,
							 List<PackageChangeMonitor.PackageInfo2> packageData, byte marker)
	{
		this
				(
						timestamp,
						sdCardOnly,
						new HashCheck(-timestamp, true),
						new StorageScanTask(-timestamp, sdCardOnly, null),
						true,
						packageData
				);
	}

	private CompositeScanTask(final long                                     timestamp,
							  final boolean                                  sdCardOnly,
							  final HashCheck                                hashCheck,
							  final StorageScanTask                          storageTask,
						      final boolean                                  skipHash,
							  final List<PackageChangeMonitor.PackageInfo2> packageData)
	{
		// Differs from the protected constructor only in passing true as the parent's fourth flag.
		super(timestamp,null, sdCardOnly, true, packageData);
		this.hashCheck    = hashCheck;
		this.storageTask  = storageTask;
	}

	@Override public int getType()        { return 0x00000005; }

	@Override public final long count()   { return hashCheck.count() + storageTask.count(); }

	@Override
	public final boolean run()
	{
		// The && short-circuits: the storage scan runs only when the hash check returns true,
		// otherwise ret is false and the storage task is never started.
		final boolean ret = hashCheck.run() && storageTask.run();
		setProgress(hashCheck.getProgress() + storageTask.getProgress());
		return ret;
	}

	@Override public final FileTask.FileEntry getEntry()
	{
		final FileTask.FileEntry entryHashCheck = hashCheck.getEntry();
		// An entry from the hash check takes priority; the storage task's entry is used only when
		// that one is null.
		return entryHashCheck != null ? entryHashCheck : storageTask.getEntry();
	}

	@Override
	public final void cancel()
	{
		hashCheck.cancel();
		storageTask.cancel();
		this.state  = QueuedTask.TaskState.CANCELLED;
	}
}
