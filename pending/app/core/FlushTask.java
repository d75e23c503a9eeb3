/*
 * Prepares the provider first. When called on the main thread, it reposts itself to the provider's
 * scheduler. On any other thread it calls access$2000 with 0 and performs the task only if it was
 * scheduled.
 */
package app.core;

final class FlushTask implements Runnable
{
    private final MediaTask task;
    private final ComponentProvider provider;
    FlushTask(final MediaTask task, final ComponentProvider provider) {
        super();
        this.task = task;
        this.provider = provider;
    }

    @Override
    public final void run() {
        this.provider.prepare();
        if (!ThreadUtils.isMainThread()) {
            // This is read before access$2000 runs, so the perform decision reflects the task's
            // state beforehand.
            final boolean scheduled = this.task.isScheduled();
            MediaTask.access$2000(this.task, 0L);
            if (scheduled) {
                this.task.perform();
            }
        }
        else {
            // Hand the work over to the provider's scheduler instead of running it here.
            this.provider.getScheduler().post(this);
        }
    }
}
