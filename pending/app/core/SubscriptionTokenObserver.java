package app.core;

import androidx.appcompat.R;

final class SubscriptionTokenObserver implements Observer3 {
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
