package app.core;

import java.util.List;

final class ProductsSuccessHandler extends LambdaBase implements OneArgFunction {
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
