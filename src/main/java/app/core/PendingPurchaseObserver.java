/*
 * Observer for pending-purchase results that passes each Result to RequestBridge.handleResult with
 * success, error and fallback callbacks. Only the success callback writes to the view model.
 */
package app.core;
import app.core.R.RequestBridge;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class PendingPurchaseObserver<T> implements Observer {
    final InAppPurchaseViewModel viewModel;

    @Override
    public final void onChanged(Object value) {
        Result it = (Result)value;
        Preconditions2.checkNotNullExpressionValue(it, "pendingPurchase");
        // Built anew on each change because the handler keeps this observer in order to reach
        // pendingPurchase.
        Function1 onSuccess = (Function1)(new PendingPurchaseSuccessHandler(this));
        Function0 fallback = (Function0)PendingPurchaseNoopAction.INSTANCE;
        RequestBridge.handleResult(it, onSuccess, (Function1)PendingPurchaseErrorHandler.INSTANCE, fallback);
    }

    PendingPurchaseObserver(InAppPurchaseViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
