package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ProductsNoopAction extends Lambda implements Function0 {
    public static final ProductsNoopAction INSTANCE;

    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }

    ProductsNoopAction() {
        super(0);
    }

    static {
        ProductsNoopAction instance = new ProductsNoopAction();
        INSTANCE = instance;
    }
}
