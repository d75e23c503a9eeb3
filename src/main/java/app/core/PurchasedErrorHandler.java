/*
 * Error callback for group results: it checks that the exception is non-null and otherwise ignores
 * it, leaving groupPurchased unchanged.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class PurchasedErrorHandler extends Lambda implements Function1 {
    /**
     * It holds no state, so one instance is shared.
     */
    public static final PurchasedErrorHandler INSTANCE;

    @Override
    public final Object invoke(Object value) {
        Exception it = (Exception)value;
        Preconditions2.checkNotNullParameter(it, "");
        return Unit.INSTANCE;
    }

    PurchasedErrorHandler() {
        super(1);
    }

    static {
        PurchasedErrorHandler instance = new PurchasedErrorHandler();
        INSTANCE = instance;
    }
}
