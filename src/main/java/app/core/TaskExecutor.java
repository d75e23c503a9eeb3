package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface TaskExecutor {
    public void executeOnMainThread(Function0<Unit> task);
    public void execute(Function0<Unit> task);

    /** Runs the task on the main thread (now when called there). */
    public default void post(Function0<Unit> task) {
        executeOnMainThread(task);
    }
}
