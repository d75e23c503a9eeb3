/*
 * Receives an outcome: an error code and text, a typed result, or a thrown failure.
 */
package app.core;

public interface ResultCallback<T> {
    void onError(int i, String str);

    void onSuccess(T t);

    void onFailure(Throwable th);
}
