/*
 * Observes the subscription token Result and passes it to
 * R.If.MediaBrowserCompat$CustomActionResultReceiver with SubscriptionResultHandler for the
 * provisioning result, SubscriptionErrorHandler for an Exception and the shared no-op
 * SubscriptionUnitProvider.
 */
package app.core;

import app.core.R;
import androidx.lifecycle.Observer;

final class SubscriptionTokenObserver implements Observer {
    final LoginCoordinator coordinator;

    @Override
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        Preconditions2.checkNotNullExpressionValue(result, "subscriptionTokenResult");
        R.If.MediaBrowserCompat$CustomActionResultReceiver(result, new SubscriptionResultHandler(this), new SubscriptionErrorHandler(this), SubscriptionUnitProvider.INSTANCE);
    }

    SubscriptionTokenObserver(LoginCoordinator loginCoordinator) {
        this.coordinator = loginCoordinator;
    }
}
