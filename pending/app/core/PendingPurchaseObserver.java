package app.core;

import androidx.lifecycle.Observer;

final class PendingPurchaseObserver<T> implements Observer {
    final InAppPurchaseViewModel viewModel;

    @Override
    public final void onChanged(Object value) {
        Result it = (Result)value;
        Preconditions2.checkNotNullExpressionValue(it, "pendingPurchase");
        OneArgFunction onSuccess = (OneArgFunction)(new PendingPurchaseSuccessHandler(this));
        NoArgFunction fallback = (NoArgFunction)PendingPurchaseNoopAction.INSTANCE;
        RequestBridge.handleResult(it, onSuccess, (OneArgFunction)PendingPurchaseErrorHandler.INSTANCE, fallback);
    }

    PendingPurchaseObserver(InAppPurchaseViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
