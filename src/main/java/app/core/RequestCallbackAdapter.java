package app.core;

import com.telteno.ucf.interfaces.browser.RequestResponse;

import io.reactivex.observers.DisposableObserver;

/**
 * The browser's reputation callback as the observer a ProtectionEvent carries: the answer the
 * app sends for the event goes back to the browser, once.
 */
public final class RequestCallbackAdapter extends DisposableObserver<Result<RequestResponse>> {
    private final RequestCallback callback;

    public RequestCallbackAdapter(RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(Result<RequestResponse> result) {
        if (result instanceof Result.SuccessResult) {
            this.callback.deliver(((Result.SuccessResult<RequestResponse>) result).data);
        }
        dispose();
    }

    @Override
    public void onError(Throwable e) {
        dispose();
    }

    @Override
    public void onComplete() {
        dispose();
    }
}
