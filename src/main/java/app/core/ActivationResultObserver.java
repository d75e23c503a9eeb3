/*
 * Observes a Result for a LoginCoordinator and hands it, with three callbacks that each keep this
 * observer, to R.If.MediaBrowserCompat$CustomActionResultReceiver.
 */
package app.core;

import app.core.R;
import androidx.lifecycle.Observer;

final class ActivationResultObserver implements Observer {
    final LoginCoordinator coordinator;

    @Override
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        Preconditions2.checkNotNullExpressionValue(result, "result");
        // New callback objects are built on every change, and each one reaches the coordinator
        // through this observer.
        R.If.MediaBrowserCompat$CustomActionResultReceiver(result, new FinishHandler(this), new ProvisioningErrorHandler(this), new ActivationStarter(this));
    }

    ActivationResultObserver(LoginCoordinator loginCoordinator) {
        this.coordinator = loginCoordinator;
    }
}
