package app.core;

public interface TaskExecutor {
    public void runOnMainThread(Function0<Unit> task);
    public void runOnBackground(Function0<Unit> task);
}
