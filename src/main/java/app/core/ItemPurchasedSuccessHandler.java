/*
 * Success callback for item-purchased results: it checks the Unit value and then sets the view
 * model's itemPurchased to TRUE.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ItemPurchasedSuccessHandler extends Lambda implements Function1 {
    private ItemPurchasedObserver observer;

    @Override
    public final Object invoke(Object value) {
        Unit it = (Unit)value;
        Preconditions2.checkNotNullParameter(it, "");
        // LiveData.setValue must run on the main thread, so this callback must be invoked there
        // too.
        this.observer.viewModel.itemPurchased.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    ItemPurchasedSuccessHandler(ItemPurchasedObserver observer) {
        super(1);
        this.observer = observer;
    }
}
