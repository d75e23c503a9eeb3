/*
 * Failure callback that InitResultObserver passes to the result dispatcher. It null-checks its
 * Exception argument and moves the view model's init state to APPLICATION_INIT_FAILED_GENERAL.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class InitFailedCallback extends Lambda implements Function1 {
    private InitResultObserver observer;

    @Override
    public final Object invoke(Object obj) {
        // Any argument other than an Exception throws ClassCastException here.
        Preconditions2.checkParameterNotNull((Exception) obj, "");
        AppInitViewModel.getInitState(observer.viewModel).setState(InitStatusSource.InitState.APPLICATION_INIT_FAILED_GENERAL);
        return Unit.INSTANCE;
    }

    InitFailedCallback(InitResultObserver initResultObserver) {
        super(1);
        this.observer = initResultObserver;
    }

}
