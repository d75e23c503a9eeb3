package app.core;

final class ProductsNoopAction extends LambdaBase implements NoArgFunction {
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
