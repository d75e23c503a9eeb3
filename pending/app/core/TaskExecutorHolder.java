package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TaskExecutorHolder implements TaskExecutor {
    public static final TaskExecutorHolder INSTANCE = new TaskExecutorHolder();
    public static TaskExecutor delegate = (TaskExecutor) AppExecutors.mainThread;

    private TaskExecutorHolder() {}

    @Override
    public final void runOnMainThread(Function0<Unit> task) {
        Preconditions2.checkNotNull(task, "task");
        delegate.runOnMainThread(task);
    }

    @Override
    public final void runOnBackground(Function0<Unit> task) {
        Preconditions2.checkNotNull(task, "task");
        delegate.runOnBackground(task);
    }
}
