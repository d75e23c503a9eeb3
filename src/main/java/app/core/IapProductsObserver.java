package app.core;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class IapProductsObserver implements Observer {
    final InAppPurchaseViewModel viewModel;

    @Override
    public final void onChanged(Object value) {
        Result result = (Result)value;
        Preconditions2.checkNotNullExpressionValue(result, "result");
        Function1 onSuccess = (Function1)(new ProductsSuccessHandler(this));
        Function0 fallback = (Function0)ProductsNoopAction.INSTANCE;
        R.RequestBridge.handleResult(result, onSuccess, (Function1)ProductsErrorHandler.INSTANCE, fallback);
    }

    IapProductsObserver(InAppPurchaseViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
