/*
 * PurchaseViewModel2 registers this as the source observer for group data. Each Result goes to
 * R.If.MediaBrowserCompat$CustomActionResultReceiver, with GroupDataHandler for the payload and
 * shared singletons for the other two callbacks.
 */
package app.core;

import app.core.R;
import androidx.lifecycle.Observer;

final class GroupDataObserver implements Observer {
    final PurchaseViewModel2 viewModel;

    @Override
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        Preconditions2.checkNotNullExpressionValue(result, "groupDataResult");
        R.If.MediaBrowserCompat$CustomActionResultReceiver(result, new GroupDataHandler(this), GroupErrorHandler.INSTANCE, GroupUnitProvider.INSTANCE);
    }

    GroupDataObserver(PurchaseViewModel2 purchaseViewModel2) {
        this.viewModel = purchaseViewModel2;
    }
}
