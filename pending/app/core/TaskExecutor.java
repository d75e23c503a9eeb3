package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface TaskExecutor {
    public void runOnMainThread(Function0<Unit> task);
    public void runOnBackground(Function0<Unit> task);
}
