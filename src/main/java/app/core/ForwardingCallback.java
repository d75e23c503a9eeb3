/*
 * Passes each of the three callback events unchanged to the callback given at construction.
 */
package app.core;

public final class ForwardingCallback implements ResultCallback {
    private ResultCallback delegate;

    public ForwardingCallback(ResultCallback callback) {
        delegate = callback;
    }

    @Override
    public final void onFailure(Throwable th) {
        delegate.onFailure(th);
    }

    @Override
    public final void onError(int i, String str) {
        delegate.onError(i, str);
    }

    @Override
    public final void onSuccess(Object message) {
        delegate.onSuccess(message);
    }
}
