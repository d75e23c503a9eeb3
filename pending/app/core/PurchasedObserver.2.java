package app.core;

final class PurchasedObserver<T> implements Observer3 {
    final InAppPurchaseViewModel viewModel;

    @Override
    public final void onChanged(Object value) {
        Result it = (Result)value;
        Preconditions2.checkNotNullExpressionValue(it, "purchased");
        OneArgFunction onSuccess = (OneArgFunction)(new PurchasedSuccessHandler(this));
        NoArgFunction fallback = (NoArgFunction)PurchasedNoopAction.INSTANCE;
        RequestBridge.handleResult(it, onSuccess, (OneArgFunction)PurchasedErrorHandler.INSTANCE, fallback);
    }

    PurchasedObserver(InAppPurchaseViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
