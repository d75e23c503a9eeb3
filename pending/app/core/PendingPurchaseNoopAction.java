package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PendingPurchaseNoopAction extends Lambda implements Function0 {
    public static final PendingPurchaseNoopAction INSTANCE;

    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }

    PendingPurchaseNoopAction() {
        super(0);
    }

    static {
        PendingPurchaseNoopAction instance = new PendingPurchaseNoopAction();
        INSTANCE = instance;
    }
}
