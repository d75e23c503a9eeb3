/*
 * Error callback for purchase status results: it checks that the exception is non-null and
 * otherwise ignores it, so purchaseState keeps its value.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class StatusErrorHandler extends Lambda implements Function1 {
    /**
     * It holds no state, so one instance is shared.
     */
    public static final StatusErrorHandler INSTANCE;

    @Override
    public final Object invoke(Object value) {
        Exception it = (Exception)value;
        Preconditions2.checkNotNullParameter(it, "");
        return Unit.INSTANCE;
    }

    StatusErrorHandler() {
        super(1);
    }

    static {
        StatusErrorHandler instance = new StatusErrorHandler();
        INSTANCE = instance;
    }
}
