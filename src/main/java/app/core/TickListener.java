/*
 * Callback that Scheduler registers, receiving an int on each tick.
 */
package app.core;

public interface TickListener {
    void onTick(int value);
}
