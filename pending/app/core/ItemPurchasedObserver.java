package app.core;

import androidx.lifecycle.Observer;

final class ItemPurchasedObserver<T> implements Observer {
    final InAppPurchaseViewModel viewModel;

    @Override
    public final void onChanged(Object value) {
        Result it = (Result)value;
        Preconditions2.checkNotNullExpressionValue(it, "itemPurchased");
        OneArgFunction onSuccess = (OneArgFunction)(new ItemPurchasedSuccessHandler(this));
        NoArgFunction fallback = (NoArgFunction)ItemPurchasedNoopAction.INSTANCE;
        RequestBridge.handleResult(it, onSuccess, (OneArgFunction)ItemPurchasedErrorHandler.INSTANCE, fallback);
    }

    ItemPurchasedObserver(InAppPurchaseViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
