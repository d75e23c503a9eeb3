package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ItemPurchasedSuccessHandler extends Lambda implements Function1 {
    private ItemPurchasedObserver observer;

    @Override
    public final Object invoke(Object value) {
        UnitValue it = (UnitValue)value;
        Preconditions2.checkNotNullParameter(it, "");
        this.observer.viewModel.itemPurchased.setValue(Boolean.TRUE);
        return UnitValue.INSTANCE;
    }

    ItemPurchasedSuccessHandler(ItemPurchasedObserver observer) {
        super(1);
        this.observer = observer;
    }
}
