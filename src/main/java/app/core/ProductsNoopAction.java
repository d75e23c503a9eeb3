/*
 * No-argument callback that only returns Unit; it is the fallback handed over with product
 * results.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ProductsNoopAction extends Lambda implements Function0 {
    /**
     * Stateless, so one instance is shared.
     */
    public static final ProductsNoopAction INSTANCE;

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    ProductsNoopAction() {
        super(0);
    }

    static {
        ProductsNoopAction instance = new ProductsNoopAction();
        INSTANCE = instance;
    }
}
