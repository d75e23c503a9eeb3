package app.core;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ProductsSuccessHandler extends Lambda implements Function1 {
    private ProductsObserver observer;

    @Override
    public final Object invoke(Object value) {
        List it = (List)value;
        Preconditions2.checkNotNullParameter(it, "");
        this.observer.viewModel.products.setValue(it);
        return UnitValue.INSTANCE;
    }

    ProductsSuccessHandler(ProductsObserver observer) {
        super(1);
        this.observer = observer;
    }
}
