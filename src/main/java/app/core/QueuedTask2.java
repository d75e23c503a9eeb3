/*
 * Unit of work for SerialTaskQueue, given the shared Task when drained.
 */
package app.core;

import com.google.android.gms.tasks.Task;

interface QueuedTask2<TResult> {
    void execute(Task<TResult> task);
}
