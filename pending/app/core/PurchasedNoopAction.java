package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PurchasedNoopAction extends Lambda implements Function0 {
    public static final PurchasedNoopAction INSTANCE;

    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }

    PurchasedNoopAction() {
        super(0);
    }

    static {
        PurchasedNoopAction instance = new PurchasedNoopAction();
        INSTANCE = instance;
    }
}
