package app.core;

final class PendingPurchaseErrorHandler extends LambdaBase implements OneArgFunction {
    public static final PendingPurchaseErrorHandler INSTANCE;

    @Override
    public final Object invoke(Object value) {
        Exception it = (Exception)value;
        Preconditions2.checkNotNullParameter(it, "");
        return UnitValue.INSTANCE;
    }

    PendingPurchaseErrorHandler() {
        super(1);
    }

    static {
        PendingPurchaseErrorHandler instance = new PendingPurchaseErrorHandler();
        INSTANCE = instance;
    }
}
