package app.core;

final class PurchasedNoopAction extends LambdaBase implements NoArgFunction {
    public static final PurchasedNoopAction INSTANCE;

    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }

    PurchasedNoopAction() {
        super(0);
    }

    static {
        PurchasedNoopAction instance = new PurchasedNoopAction();
        INSTANCE = instance;
    }
}
