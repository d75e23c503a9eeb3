/*
 * A queued task carrying a verdict that starts as UNKNOWN at priority zero; it reports type
 * 443313, and cancelling only marks its state.
 */
package app.core;

public final class ProgressState extends QueuedTask {
    public ProgressState(long size) {
        super(size);
        this.priority = 0;
        this.verdict = Verdicts.Verdict.UNKNOWN;
    }

    @Override
    public final int getType() {
        return 443313;
    }

    public Verdicts.Verdict verdict;

    @Override
    public final void cancel() {
        this.state = TaskState.CANCELLED;
    }
}
