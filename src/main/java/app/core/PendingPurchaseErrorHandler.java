/*
 * Error callback for pending-purchase results: it checks that the exception is non-null and
 * otherwise ignores it, leaving pendingPurchase unchanged.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class PendingPurchaseErrorHandler extends Lambda implements Function1 {
    /**
     * It holds no state, so one instance is shared.
     */
    public static final PendingPurchaseErrorHandler INSTANCE;

    @Override
    public final Object invoke(Object value) {
        Exception it = (Exception)value;
        Preconditions2.checkNotNullParameter(it, "");
        return Unit.INSTANCE;
    }

    PendingPurchaseErrorHandler() {
        super(1);
    }

    static {
        PendingPurchaseErrorHandler instance = new PendingPurchaseErrorHandler();
        INSTANCE = instance;
    }
}
