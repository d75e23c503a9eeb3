/*
 * Added as the observer of the error use case's LiveData on privacyErrorFlag, it casts each
 * emitted value to Result and passes it to R.RequestBridge.handleResult along with a fresh success
 * handler bound to this observer.
 */
package app.core;

import app.core.R;
import androidx.lifecycle.Observer;

final class PrivacyErrorObserver implements Observer {
    final PrivacyProtectionUnlockedViewModel viewModel;

    PrivacyErrorObserver(PrivacyProtectionUnlockedViewModel privacyProtectionUnlockedViewModel) {
        this.viewModel = privacyProtectionUnlockedViewModel;
    }

    @Override
    public final void onChanged(Object value) {
        Result result = (Result) value;
        Preconditions2.checkExpression(result, "privacyError");
        // Raises the error flag when a privacy error arrives; failures and loading are ignored.
        R.RequestBridge.handleResult(result, new PrivacyErrorSuccessHandler(this),
                PrivacyErrorFailureHandler.INSTANCE, PrivacyErrorLoadingHandler.INSTANCE);
    }
}
