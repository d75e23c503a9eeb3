/*
 * Handles a finish value. It marks protection logging as disabled on the view model, then forwards
 * the Unit status to the finished LiveData.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FinishSuccessHandler extends Lambda implements Function1 {
    private FinishObserver observer;

    FinishSuccessHandler(FinishObserver finishObserver) {
        super(1);
        this.observer = finishObserver;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = (Unit) value;
        Preconditions2.checkNotNullParameter(unit, "status");
        // setValue must run on the main thread and notifies observers at once, while postValue
        // defers. Observers therefore see the enabled flag go false before finished fires.
        this.observer.viewModel.protectionLogEnabled.setValue(false);
        this.observer.viewModel.finished.postValue(unit);
        return Unit.INSTANCE;
    }
}
