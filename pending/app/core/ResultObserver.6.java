package app.core;

final class ResultObserver implements Observer3 {
    final ProtectionStatusViewModel viewModel;

    ResultObserver(ProtectionStatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object o) {
        Result result = (Result) o;
        Preconditions2.checkNotNullExpressionValue(result, "result");
        RequestBridge.dispatch(result, new ExpirationHandler(this), ExceptionHandler.INSTANCE, EmptyAction.INSTANCE);
    }
}
