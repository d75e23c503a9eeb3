package app.core;

/**
 * Declares four callbacks, onStart, onPause, onResume and onStop, with no default bodies.
 */
public interface Listener
{
    void onStart();

    void onPause();

    void onResume();

    void onStop();
}
