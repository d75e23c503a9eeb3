package app.core;

public abstract class ThreadDispatcher {
    public abstract void dispatch(Runnable runnable);

    public abstract boolean isDispatchNeeded();

    public abstract void post(Runnable runnable);
}
