package app.core;

import app.core.R;
import androidx.lifecycle.Observer;

final class BridgeStateObserver implements Observer<Object> {
    final BridgeCoroutine coroutine;

    BridgeStateObserver(BridgeCoroutine coroutine) {
        this.coroutine = coroutine;
    }

    @Override
    public final void onChanged(Object value) {
        Result result = (Result) value;
        R.If.MediaBrowserCompat$CustomActionResultReceiver(result,
                new StateObserverSuccess(this),
                new StateObserverFailure(this),
                StateObserverNoop.INSTANCE);
    }
}
