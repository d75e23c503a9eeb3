/*
 * Error callback that ResultObserver.onNext passes along with each result: the exception it
 * receives is wrapped in an error result and set on the controller's live data.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ErrorResultHandler extends Lambda implements Function1 {
    private ResultObserver observer;

    @Override
    public final Object invoke(Object value) {
        Exception exc2 = (Exception) value;
        Preconditions2.checkNotNullParameter(exc2, "");
        // Like any LiveData.setValue call, this must run on the main thread.
        ScanController.getLiveData(this.observer.controller).setValue(new Result.ErrorResult(exc2));
        return Unit.INSTANCE;
    }

    ErrorResultHandler(ResultObserver resultObserver) {
        super(1);
        this.observer = resultObserver;
    }
}
