package app.core;

import app.core.R;
import androidx.lifecycle.Observer;

/**
 * Feeds the privacy status output into the view model's connectionState.
 */
final class UnlockedConnectionStatusObserver implements Observer {
    final PrivacyProtectionUnlockedViewModel viewModel;

    UnlockedConnectionStatusObserver(PrivacyProtectionUnlockedViewModel privacyProtectionUnlockedViewModel) {
        this.viewModel = privacyProtectionUnlockedViewModel;
    }

    @Override
    public final void onChanged(Object value) {
        Result result = (Result) value;
        // A null result fails here, so handleResult is never given null.
        Preconditions2.checkExpression(result, "connectionStatus");
        // Passes a successful connection state on; failures and loading are ignored.
        R.RequestBridge.handleResult(result, new ConnectionStatusSuccessHandler(this),
                ConnectionStatusFailureHandler.INSTANCE, ConnectionStatusLoadingHandler.INSTANCE);
    }
}
