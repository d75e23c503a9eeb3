package app.core;

import app.core.R;
import androidx.lifecycle.Observer;

final class GroupExpiryDataObserver implements Observer {
    final GroupExpiryViewModel viewModel;

    @Override
    public final void onChanged(Object event) {
        Result res = (Result) event;
        Preconditions2.checkNotNullExpressionValue(res, "groupDataResult");
        R.If.MediaBrowserCompat$CustomActionResultReceiver(res,
                new GroupExpiryDataHandler(this),
                DecodingErrorHandler.INSTANCE, DefaultUnitSupplier.INSTANCE);
    }

    GroupExpiryDataObserver(GroupExpiryViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
