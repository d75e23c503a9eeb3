/*
 * Success callback for status results that checks the PurchaseState is non-null and stores it
 * unchanged in the view model's purchaseState.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class StatusSuccessHandler extends Lambda implements Function1 {
    private IapStatusObserver observer;

    @Override
    public final Object invoke(Object value) {
        PurchaseState it = (PurchaseState)value;
        Preconditions2.checkNotNullParameter(it, "");
        // Every delivered state is stored, error states included.
        this.observer.viewModel.purchaseState.setValue(it);
        return Unit.INSTANCE;
    }

    StatusSuccessHandler(IapStatusObserver observer) {
        super(1);
        this.observer = observer;
    }
}
