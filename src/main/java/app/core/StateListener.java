package app.core;

/**
 * Receives the MSP updater's results through EventDispatcher: onStateChanged for the start step
 * (502), onEvent for the promotion check (505), onResult for the licence request (503). The int is
 * the step's result code (1 = success, negative = error).
 */
public interface StateListener {

    void onStateChanged(int state);

    void onEvent(int state);

    void onResult(int state);
}
