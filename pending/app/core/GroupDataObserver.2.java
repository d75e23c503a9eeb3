package app.core;

import androidx.appcompat.R;

final class GroupDataObserver implements Observer3 {
    final GroupExpiryViewModel viewModel;

    @Override
    public final void onChanged(Object event) {
        Result res = (Result) event;
        Preconditions2.checkNotNullExpressionValue(res, "groupDataResult");
        R.If.MediaBrowserCompat$CustomActionResultReceiver(res,
                new GroupDataHandler(this),
                DecodingErrorHandler.INSTANCE, DefaultUnitSupplier.INSTANCE);
    }

    GroupDataObserver(GroupExpiryViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
