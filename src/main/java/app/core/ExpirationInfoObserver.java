package app.core;

import androidx.lifecycle.Observer;

final class ExpirationInfoObserver implements Observer {
    final ProtectionStatusViewModel viewModel;

    ExpirationInfoObserver(ProtectionStatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object o) {
        Result result = (Result) o;
        Preconditions2.checkNotNullExpressionValue(result, "result");
        R.RequestBridge.dispatch(result, new ExpirationHandler(this), ExceptionHandler.INSTANCE, EmptyAction.INSTANCE);
    }
}
