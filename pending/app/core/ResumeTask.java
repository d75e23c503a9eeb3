/*
 * When run, reports an activity pause with its stored timestamp through
 * SessionTracker.handleActivityPaused.
 */
package app.core;

final class ResumeTask implements Runnable {

    private final SessionTracker tracker;

    private final long timestamp;

    ResumeTask(SessionTracker tracker, long timestamp) {
        this.tracker = tracker;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        SessionTracker.handleActivityPaused(tracker, this.timestamp);
    }
}
