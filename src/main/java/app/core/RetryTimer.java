package app.core;

import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Retry wait helper that waits through a list of delays.
 */
public final class RetryTimer {
    //~ Static Fields/Initializers ---------------------------------------------------------------------------------------------------

    /** The default delays, in 1/1000s of a second. Array has one timespan for each retry. */
    private static final int[] DEFAULT_DELAYS = { 5 * 1000, 10 * 1000 };

    //~ Fields -----------------------------------------------------------------------------------------------------------------------

    /**
     * Number of retries left. Is decreased by each wait that takes its delay from the array. When value is 1 then one
     * timeout is still being sought.
     */
    public int remaining;

    /** The retry delays in 1/1000s of a second. Array has one timespan for each retry. */
    public final int[] delays;

    /**
     * Helper object to sleep the thread until next run, or perhaps a cancellation. When it times out then that is the signal
     * that caller can proceed, otherwise it has been cancelled.
     */
    public final CyclicBarrier barrier;

    /** Delay used for the next wait instead of the array, if positive. */
    public long pendingDelay;

    /**
     * Constructor.
     *
     * @param   delays
     *                  An integer array of delays. Each value in array should be delay in milliseconds. Typically values will be increasing.
     */
    public RetryTimer(int[] delays) {
        // The caller's array is kept as is, so addDelay writes into it and changes it for the
        // caller too.
        this.delays = delays;
        this.barrier = new CyclicBarrier(2);
        this.barrier.reset();
        this.remaining = this.delays.length;
    }

    /**
     * Default constructor.
     * Delays are: DEFAULT_DELAYS
     */
    public RetryTimer() {
        this.delays = DEFAULT_DELAYS.clone();
        this.barrier = new CyclicBarrier(2);
        this.barrier.reset();
        this.remaining = this.delays.length;
    }

    /**
     * Overwrites the delay that the next array-based wait will use, capped at 60000 ms. It is
     * ignored when delay is not positive or no retries remain. For example, with delays {5000,
     * 10000} and remaining 2, addDelay(90000) stores 60000 at index 0.
     */
    public final void addDelay(int delay) {
        if ((delay > 0) && (remaining > 0)) {
            final int maxDelay = 60000;
            delays[delays.length - remaining] = delay > maxDelay ? maxDelay : delay;
        }
    }

    public final boolean waitNext() {
        boolean ret = true;

        // pendingDelay takes precedence and does not use up a retry. It is cleared after every
        // wait, including an interrupted one.
        if (remaining > 0 || pendingDelay > 0) {
            try {
                long delay = 0;
                if (pendingDelay > 0) {
                    delay = pendingDelay;
                } else {
                    // Walks the array from the front. With {5000, 10000} the waits are 5000 ms,
                    // then 10000 ms, and the third call returns false.
                    delay = delays[delays.length - remaining];
                    remaining--;
                }

                // A timeout is the normal way out and returns true. An interrupt or a broken
                // barrier, for example another thread calling reset, returns false.
                barrier.await(delay, TimeUnit.MILLISECONDS);
            } catch (InterruptedException | BrokenBarrierException e) {
                ret = false;
            } catch (TimeoutException ex) {
                // A timed-out await leaves the barrier broken. Without this reset, every later
                // wait would throw BrokenBarrierException and return false at once.
                barrier.reset();
            }
            pendingDelay = 0;

        } else {
            ret = false;
        }

        return ret;
    }

    // The names other callers give the two steps above (token client, scan clients, guards).

    public final void setDelay(int delay) {
        addDelay(delay);
    }

    public final void backoff(int delay) {
        addDelay(delay);
    }

    public final boolean shouldRetry() {
        return waitNext();
    }

    public final boolean waitBeforeRetry() {
        return waitNext();
    }
}
