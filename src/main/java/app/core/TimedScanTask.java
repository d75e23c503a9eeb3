/*
 * Queued task holding a period and a repeat flag alongside its timestamp, with its own type code;
 * cancelling it does nothing.
 */
package app.core;

public final class TimedScanTask extends QueuedTask {
    final long period;
    final boolean repeat;

    public TimedScanTask(final long timeStamp, final long period, final boolean repeat) {
        super(timeStamp);
        this.period = period;
        this.repeat = repeat;
    }

    @Override public int getType()  { return 0x0008715F; }
    @Override public void cancel()       { }
}
