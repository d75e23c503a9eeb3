/*
 * Converts a countdown value of any Number type to long and posts it to countdownValue on the view
 * model, which it reaches through the observer that built this handler.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CountdownValueHandler extends Lambda implements Function1 {
    private CountdownObserver observer;

    CountdownValueHandler(CountdownObserver countdownObserver) {
        super(1);
        this.observer = countdownObserver;
    }

    @Override
    public final Object invoke(Object value) {
        long longValue = ((Number) value).longValue();
        // postValue may be called off the main thread. If several values are posted before the
        // main thread runs, observers see only the last one.
        this.observer.viewModel.countdownValue.postValue(Long.valueOf(longValue));
        return Unit.INSTANCE;
    }
}
