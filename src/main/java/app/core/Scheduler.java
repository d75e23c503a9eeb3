package app.core;

/**
 * addListener and removeListener each report their outcome as a boolean.
 */
public interface Scheduler {
    void start(int value);

    void cancel();

    boolean addListener(TickListener listener);

    boolean removeListener(TickListener listener);
}
