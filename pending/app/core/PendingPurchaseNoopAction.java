package app.core;

final class PendingPurchaseNoopAction extends LambdaBase implements NoArgFunction {
    public static final PendingPurchaseNoopAction INSTANCE;

    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }

    PendingPurchaseNoopAction() {
        super(0);
    }

    static {
        PendingPurchaseNoopAction instance = new PendingPurchaseNoopAction();
        INSTANCE = instance;
    }
}
