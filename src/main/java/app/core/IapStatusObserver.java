package app.core;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class IapStatusObserver<T> implements Observer {
    final InAppPurchaseViewModel viewModel;

    @Override
    public final void onChanged(Object value) {
        Result it = (Result)value;
        Preconditions2.checkNotNullExpressionValue(it, "status");
        Function1 onSuccess = (Function1)(new StatusSuccessHandler(this));
        Function0 fallback = (Function0)StatusNoopAction.INSTANCE;
        R.RequestBridge.handleResult(it, onSuccess, (Function1)StatusErrorHandler.INSTANCE, fallback);
    }

    IapStatusObserver(InAppPurchaseViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
