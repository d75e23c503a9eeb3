/*
 * Runs queued work serially. enqueue stores tasks under a lock, and drain hands each one, in
 * insertion order, the same Task argument. The running flag keeps concurrent drain calls from
 * executing tasks at the same time.
 */
package app.core;

import java.util.ArrayDeque;
import java.util.Queue;
import com.google.android.gms.tasks.Task;

final class SerialTaskQueue<TResult> {
    private boolean running;
    private Queue<QueuedTask2<TResult>> queue;
    private final Object lock = new Object();

    public final void enqueue(QueuedTask2<TResult> queuedTask) {
        synchronized (lock) {
            // Created lazily, so a drain before any enqueue returns at once. ArrayDeque rejects
            // null, which lets a null from poll mean the queue is empty.
            if (this.queue == null) {
                queue = new ArrayDeque<>();
            }
            queue.add(queuedTask);
        }
    }

    // Only one caller drains at a time; queued tasks run outside the lock.
    public final void drain(Task<TResult> task) {
        QueuedTask2<TResult> queuedTask;
        synchronized (lock) {
            if (queue != null && !running) {
                running = true;
            } else {
                return;
            }
        }

        while (true) {
            synchronized (lock) {
                queuedTask = queue.poll();
                if (queuedTask == null) {
                    running = false;
                    return;
                }
            }
            queuedTask.execute(task);
        }
    }
}
