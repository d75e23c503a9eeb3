package app.core;

final class ItemPurchasedNoopAction extends LambdaBase implements NoArgFunction {
    public static final ItemPurchasedNoopAction INSTANCE;

    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }

    ItemPurchasedNoopAction() {
        super(0);
    }

    static {
        ItemPurchasedNoopAction instance = new ItemPurchasedNoopAction();
        INSTANCE = instance;
    }
}
