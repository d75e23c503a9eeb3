/*
 * Error callback for product results: it checks that the exception is non-null and otherwise
 * ignores it, so products keeps its last list.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ProductsErrorHandler extends Lambda implements Function1 {
    /**
     * It holds no state, so one instance is shared.
     */
    public static final ProductsErrorHandler INSTANCE;

    @Override
    public final Object invoke(Object value) {
        Exception it = (Exception)value;
        Preconditions2.checkNotNullParameter(it, "error");
        return Unit.INSTANCE;
    }

    ProductsErrorHandler() {
        super(1);
    }

    static {
        ProductsErrorHandler instance = new ProductsErrorHandler();
        INSTANCE = instance;
    }
}
