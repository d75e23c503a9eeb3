package app.core;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class IapPurchasedObserver<T> implements Observer {
    final InAppPurchaseViewModel viewModel;

    @Override
    public final void onChanged(Object value) {
        Result it = (Result)value;
        Preconditions2.checkNotNullExpressionValue(it, "purchased");
        Function1 onSuccess = (Function1)(new PurchasedSuccessHandler(this));
        Function0 fallback = (Function0)PurchasedNoopAction.INSTANCE;
        R.RequestBridge.handleResult(it, onSuccess, (Function1)PurchasedErrorHandler.INSTANCE, fallback);
    }

    IapPurchasedObserver(InAppPurchaseViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
