/*
 * Declares the callback that receives an exception when an operation fails.
 */
package app.core;

public interface ErrorCallback {
    void onError(Exception exception);
}
