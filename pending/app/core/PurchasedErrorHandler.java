package app.core;

final class PurchasedErrorHandler extends LambdaBase implements OneArgFunction {
    public static final PurchasedErrorHandler INSTANCE;

    @Override
    public final Object invoke(Object value) {
        Exception it = (Exception)value;
        Preconditions2.checkNotNullParameter(it, "");
        return UnitValue.INSTANCE;
    }

    PurchasedErrorHandler() {
        super(1);
    }

    static {
        PurchasedErrorHandler instance = new PurchasedErrorHandler();
        INSTANCE = instance;
    }
}
