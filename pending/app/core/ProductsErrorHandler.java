package app.core;

final class ProductsErrorHandler extends LambdaBase implements OneArgFunction {
    public static final ProductsErrorHandler INSTANCE;

    @Override
    public final Object invoke(Object value) {
        Exception it = (Exception)value;
        Preconditions2.checkNotNullParameter(it, "error");
        return UnitValue.INSTANCE;
    }

    ProductsErrorHandler() {
        super(1);
    }

    static {
        ProductsErrorHandler instance = new ProductsErrorHandler();
        INSTANCE = instance;
    }
}
