/*
 * Success callback that copies the delivered Boolean into the view model's pendingPurchase, so
 * both true and false are passed through.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class PendingPurchaseSuccessHandler extends Lambda implements Function1 {
    private PendingPurchaseObserver observer;

    @Override
    public final Object invoke(Object value) {
        // Unboxing throws a NullPointerException if the value is null, and setValue on the next
        // line boxes it again.
        boolean pendingPurchase = ((Boolean)value).booleanValue();
        this.observer.viewModel.pendingPurchase.setValue(pendingPurchase);
        return Unit.INSTANCE;
    }

    PendingPurchaseSuccessHandler(PendingPurchaseObserver observer) {
        super(1);
        this.observer = observer;
    }
}
