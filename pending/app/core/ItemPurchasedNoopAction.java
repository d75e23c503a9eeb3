package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ItemPurchasedNoopAction extends Lambda implements Function0 {
    public static final ItemPurchasedNoopAction INSTANCE;

    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }

    ItemPurchasedNoopAction() {
        super(0);
    }

    static {
        ItemPurchasedNoopAction instance = new ItemPurchasedNoopAction();
        INSTANCE = instance;
    }
}
