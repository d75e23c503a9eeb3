/*
 * Error callback for item-purchased results: it checks that the exception is non-null and
 * otherwise ignores it, so itemPurchased keeps its value.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ItemPurchasedErrorHandler extends Lambda implements Function1 {
    /**
     * It holds no state, so one instance is shared.
     */
    public static final ItemPurchasedErrorHandler INSTANCE;

    @Override
    public final Object invoke(Object value) {
        Exception it = (Exception)value;
        Preconditions2.checkNotNullParameter(it, "");
        return Unit.INSTANCE;
    }

    ItemPurchasedErrorHandler() {
        super(1);
    }

    static {
        ItemPurchasedErrorHandler instance = new ItemPurchasedErrorHandler();
        INSTANCE = instance;
    }
}
