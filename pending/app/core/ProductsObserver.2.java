package app.core;

final class ProductsObserver implements Observer3 {
    final InAppPurchaseViewModel viewModel;

    @Override
    public final void onChanged(Object value) {
        Result result = (Result)value;
        Preconditions2.checkNotNullExpressionValue(result, "result");
        OneArgFunction onSuccess = (OneArgFunction)(new ProductsSuccessHandler(this));
        NoArgFunction fallback = (NoArgFunction)ProductsNoopAction.INSTANCE;
        RequestBridge.handleResult(result, onSuccess, (OneArgFunction)ProductsErrorHandler.INSTANCE, fallback);
    }

    ProductsObserver(InAppPurchaseViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
