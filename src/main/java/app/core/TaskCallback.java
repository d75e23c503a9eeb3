/*
 * Receives a task's start, its progress values and its completion as callbacks.
 */
package app.core;

public interface TaskCallback {
    void onStart();
    void onProgress(int progress);
    void onComplete();
}
