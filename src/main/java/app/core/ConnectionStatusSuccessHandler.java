/*
 * One-argument callback bound to an UnlockedConnectionStatusObserver: it casts the value to
 * ConnectionState and writes it into that observer's view model connectionState, returning Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ConnectionStatusSuccessHandler extends Lambda implements Function1 {
    private UnlockedConnectionStatusObserver observer;

    @Override
    public final Object invoke(Object value) {
        ConnectionState connectionState = (ConnectionState) value;
        Preconditions2.checkParameter(connectionState, "it");
        // LiveData requires setValue to be called on the main thread.
        this.observer.viewModel.connectionState.setValue(connectionState);
        return Unit.INSTANCE;
    }

    ConnectionStatusSuccessHandler(UnlockedConnectionStatusObserver connectionStatusObserver) {
        super(1);
        this.observer = connectionStatusObserver;
    }
}
