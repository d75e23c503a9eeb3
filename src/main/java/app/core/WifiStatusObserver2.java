/*
 * Reacts to each Result it observes by checking it and passing it to
 * R.If.MediaBrowserCompat$CustomActionResultReceiver. It passes the Result with a new
 * WifiStatusAction, DecodedErrorFunction.INSTANCE and UnitResultProvider.INSTANCE as the three
 * handlers.
 */
package app.core;

import app.core.R;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class WifiStatusObserver2 implements Observer {
    /**
     * viewModel is package-visible, so WifiStatusAction can write trustedWifiStatus through it.
     */
    final BrowsingProtectionViewModel viewModel;

    WifiStatusObserver2(BrowsingProtectionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object value) {
        Result result = (Result) value;
        Preconditions2.checkValueNotNull(result, "");
        // A new WifiStatusAction is built for each change and holds this observer.
        Function1 statusHandler = new WifiStatusAction(this);
        Function0 idleHandler = UnitResultProvider.INSTANCE;
        R.If.MediaBrowserCompat$CustomActionResultReceiver(result, statusHandler,
                DecodedErrorFunction.INSTANCE, idleHandler);
    }
}
