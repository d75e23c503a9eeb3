package app.core;

final class StatusObserver<T> implements Observer3 {
    final InAppPurchaseViewModel viewModel;

    @Override
    public final void onChanged(Object value) {
        Result it = (Result)value;
        Preconditions2.checkNotNullExpressionValue(it, "status");
        OneArgFunction onSuccess = (OneArgFunction)(new StatusSuccessHandler(this));
        NoArgFunction fallback = (NoArgFunction)StatusNoopAction.INSTANCE;
        RequestBridge.handleResult(it, onSuccess, (OneArgFunction)StatusErrorHandler.INSTANCE, fallback);
    }

    StatusObserver(InAppPurchaseViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
