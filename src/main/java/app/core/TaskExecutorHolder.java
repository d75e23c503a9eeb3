/*
 * A single shared instance that checks each task and then forwards it to a replaceable delegate,
 * either for main-thread work or for background work. The executor and background fields both
 * point to this same instance, so replacing delegate redirects both of them.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TaskExecutorHolder implements TaskExecutor {
    public static final TaskExecutorHolder INSTANCE = new TaskExecutorHolder();
    /**
     * Public and non-final, so it can be replaced; each call reads the current value.
     */
    public static TaskExecutor delegate = (TaskExecutor) AppExecutors.INSTANCE;
    /** Where callers post main-thread work (post) and background work (execute). */
    public static final TaskExecutor executor = INSTANCE;
    public static final TaskExecutor background = INSTANCE;

    private TaskExecutorHolder() {}

    @Override
    public final void executeOnMainThread(Function0<Unit> task) {
        Preconditions2.checkNotNull(task, "task");
        delegate.executeOnMainThread(task);
    }

    @Override
    public final void execute(Function0<Unit> task) {
        Preconditions2.checkNotNull(task, "task");
        delegate.execute(task);
    }
}
