/*
 * Reports a failure from the scan state subscription to the UI: the exception passed in is wrapped
 * in an error result and set on the owning controller's live data.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ErrorHandler extends Lambda implements Function1 {
    private ScanControllerStateObserver observer;

    @Override
    public final Object invoke(Object value) {
        Exception e = (Exception) value;
        Preconditions2.checkNotNullParameter(e, "");
        // LiveData.setValue must be called on the main thread, so this callback has to be invoked
        // there.
        ScanController.getLiveData(this.observer.controller).setValue(new Result.ErrorResult(e));
        return Unit.INSTANCE;
    }

    ErrorHandler(ScanControllerStateObserver stateObserver) {
        super(1);
        this.observer = stateObserver;
    }
}
