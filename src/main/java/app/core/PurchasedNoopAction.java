/*
 * No-argument callback that only returns Unit; it is the fallback for group results.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class PurchasedNoopAction extends Lambda implements Function0 {
    /**
     * Stateless, so one instance is shared.
     */
    public static final PurchasedNoopAction INSTANCE;

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    PurchasedNoopAction() {
        super(0);
    }

    static {
        PurchasedNoopAction instance = new PurchasedNoopAction();
        INSTANCE = instance;
    }
}
