/*
 * Observer for item-purchased results that hands each Result to RequestBridge.handleResult
 * together with success, error and fallback callbacks. Of the three, only the success callback
 * changes view model state.
 */
package app.core;
import app.core.R.RequestBridge;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class ItemPurchasedObserver<T> implements Observer {
    final InAppPurchaseViewModel viewModel;

    @Override
    public final void onChanged(Object value) {
        Result it = (Result)value;
        Preconditions2.checkNotNullExpressionValue(it, "itemPurchased");
        // A new success handler is made on each change because it holds this observer to reach the
        // view model.
        Function1 onSuccess = (Function1)(new ItemPurchasedSuccessHandler(this));
        Function0 fallback = (Function0)ItemPurchasedNoopAction.INSTANCE;
        RequestBridge.handleResult(it, onSuccess, (Function1)ItemPurchasedErrorHandler.INSTANCE, fallback);
    }

    ItemPurchasedObserver(InAppPurchaseViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
