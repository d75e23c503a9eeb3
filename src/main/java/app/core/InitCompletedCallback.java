/*
 * Success callback that InitResultObserver passes to the result dispatcher. It null-checks its
 * Unit argument and moves the view model's init state to APPLICATION_INIT_COMPLETED.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class InitCompletedCallback extends Lambda implements Function1 {
    private InitResultObserver observer;

    @Override
    public final Object invoke(Object obj) {
        // Any argument other than Unit throws ClassCastException here.
        Preconditions2.checkParameterNotNull((Unit) obj, "");
        AppInitViewModel.getInitState(observer.viewModel).setState(InitStatusSource.InitState.APPLICATION_INIT_COMPLETED);
        return Unit.INSTANCE;
    }

    InitCompletedCallback(InitResultObserver initResultObserver) {
        super(1);
        this.observer = initResultObserver;
    }

}
