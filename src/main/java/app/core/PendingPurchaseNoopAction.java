/*
 * No-argument callback that does nothing but return Unit; PendingPurchaseObserver uses it as the
 * fallback for handleResult.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class PendingPurchaseNoopAction extends Lambda implements Function0 {
    /**
     * Stateless, so a single shared instance is created at class load.
     */
    public static final PendingPurchaseNoopAction INSTANCE;

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    PendingPurchaseNoopAction() {
        super(0);
    }

    static {
        PendingPurchaseNoopAction instance = new PendingPurchaseNoopAction();
        INSTANCE = instance;
    }
}
