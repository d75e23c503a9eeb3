/*
 * Success callback for product results that checks the list is non-null and stores it in the view
 * model's products as received.
 */
package app.core;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ProductsSuccessHandler extends Lambda implements Function1 {
    private IapProductsObserver observer;

    @Override
    public final Object invoke(Object value) {
        List it = (List)value;
        Preconditions2.checkNotNullParameter(it, "");
        // An empty list is stored like any other list.
        this.observer.viewModel.products.setValue(it);
        return Unit.INSTANCE;
    }

    ProductsSuccessHandler(IapProductsObserver observer) {
        super(1);
        this.observer = observer;
    }
}
