/*
 * Handles each connection-status Result from a LiveData source: after
 * Preconditions2.checkNotNullValue, it passes the result to R.RequestBridge.handleResult with
 * three callbacks. The success callback, PrivacyStatusUpdater, republishes the view model's
 * privacy flag. The error and no-argument callbacks only return Unit.
 */
package app.core;

import app.core.R;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class ConnectionStatusObserver<T> implements Observer {
    final PrivacyStatusViewModel viewModel;

    ConnectionStatusObserver(PrivacyStatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // app.core.Observer3
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        Preconditions2.checkNotNullValue(result, "connectionStatus");
        R.RequestBridge.handleResult(result, (Function1) new PrivacyStatusUpdater(this),
                (Function1) UnitErrorAction.INSTANCE, (Function0) UnitNoArgAction.INSTANCE);
    }
}
