package app.core;

final class ItemPurchasedErrorHandler extends LambdaBase implements OneArgFunction {
    public static final ItemPurchasedErrorHandler INSTANCE;

    @Override
    public final Object invoke(Object value) {
        Exception it = (Exception)value;
        Preconditions2.checkNotNullParameter(it, "");
        return UnitValue.INSTANCE;
    }

    ItemPurchasedErrorHandler() {
        super(1);
    }

    static {
        ItemPurchasedErrorHandler instance = new ItemPurchasedErrorHandler();
        INSTANCE = instance;
    }
}
