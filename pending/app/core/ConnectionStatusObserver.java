package app.core;

import androidx.appcompat.R;

final class ConnectionStatusObserver<T> implements Observer3 {
    final PrivacyStatusViewModel viewModel;

    ConnectionStatusObserver(PrivacyStatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // app.core.Observer3
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        Preconditions2.checkNotNullValue(result, "connectionStatus");
        R.RequestBridge.handleResult(result, (Callback1) new PrivacyStatusUpdater(this),
                (Callback1) UnitErrorAction.INSTANCE, (Callback0) UnitNoArgAction.INSTANCE);
    }
}
