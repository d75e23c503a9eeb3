/*
 * Holds a queued scan request's target name and its recursion and link-following flags; execute
 * does nothing, cancel only sets state to CANCELLED, and getType returns a fixed code.
 */
package app.core;

public final class ScanTask extends QueuedTask {


    final String name;
    final boolean recursive;
    final boolean followLinks;

    public ScanTask(long jobId, String name, boolean followLinks, boolean recursive) {
        super(jobId);
        this.name = name;
        this.recursive = recursive;
        this.followLinks = followLinks;
    }


    @Override
    public final int getType() {
        return 443311;
    }


    public final void execute() {
    }

    @Override
    public final void cancel() {
        this.state = TaskState.CANCELLED;
    }



}
