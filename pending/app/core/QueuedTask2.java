package app.core;

/**
 * One deferred step, run by SerialTaskQueue.drain with that drain's task.
 */
interface QueuedTask2<TResult> {
    void execute(Task2<TResult> task);
}
