/*
 * Failure callback for BridgeStateObserver during token renewal: it reaches the view model through
 * coroutine and jsBridge and calls resetLoadState, ignoring the exception.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class StateObserverFailure extends Lambda<Unit> implements Function1<Exception, Unit> {
    private final BridgeStateObserver observer;

    StateObserverFailure(BridgeStateObserver observer) {
        super(1);
        this.observer = observer;
    }

    @Override
    public final Unit invoke(Exception error) {
        observer.coroutine.jsBridge.viewModel.resetLoadState();
        return Unit.INSTANCE;
    }
}
