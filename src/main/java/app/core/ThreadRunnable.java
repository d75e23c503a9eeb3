package app.core;

import android.os.Process;

/**
 * Runs a task on a new thread after setting that thread's priority (used by the thread factories).
 */
final class ThreadRunnable implements Runnable {
    private final Runnable runnable;
    private final int priority;

    ThreadRunnable(Runnable runnable, int priority) {
        this.runnable = runnable;
        this.priority = priority;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(this.priority);
        this.runnable.run();
    }
}
