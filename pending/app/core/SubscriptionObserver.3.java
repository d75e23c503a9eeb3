package app.core;

import androidx.appcompat.R;

final class SubscriptionObserver implements Observer3 {
    final GroupExpiryViewModel viewModel;

    @Override
    public final void onChanged(Object event) {
        Result res = (Result) event;
        Preconditions2.checkNotNullExpressionValue(res, "");
        R.If.MediaBrowserCompat$CustomActionResultReceiver(res,
                new BannerDismissalHandler(this),
                ErrorCheck.INSTANCE, ResetUnitSupplier.INSTANCE);
    }

    SubscriptionObserver(GroupExpiryViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
