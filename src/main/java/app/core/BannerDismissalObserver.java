package app.core;

import app.core.R;
import androidx.lifecycle.Observer;

final class BannerDismissalObserver implements Observer {
    final GroupExpiryViewModel viewModel;

    @Override
    public final void onChanged(Object event) {
        Result res = new Result.SuccessResult(event);
        Preconditions2.checkNotNullExpressionValue(res, "");
        R.If.MediaBrowserCompat$CustomActionResultReceiver(res,
                new BannerDismissalHandler(this),
                ErrorCheck.INSTANCE, ResetUnitSupplier.INSTANCE);
    }

    BannerDismissalObserver(GroupExpiryViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
