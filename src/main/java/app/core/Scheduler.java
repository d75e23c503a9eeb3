/*
 * Registers tick listeners, clears them, and broadcasts a tick carrying seconds.
 */
package app.core;

public interface Scheduler {
    boolean addListener(TickListener listener);

    boolean removeListener(TickListener listener);

    void clear();

    void notifyTick(int seconds);
}
