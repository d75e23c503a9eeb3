package app.core;

final class ItemPurchasedSuccessHandler extends LambdaBase implements OneArgFunction {
    private ItemPurchasedObserver observer;

    @Override
    public final Object invoke(Object value) {
        UnitValue it = (UnitValue)value;
        Preconditions2.checkNotNullParameter(it, "");
        this.observer.viewModel.itemPurchased.setValue(Boolean.TRUE);
        return UnitValue.INSTANCE;
    }

    ItemPurchasedSuccessHandler(ItemPurchasedObserver observer) {
        super(1);
        this.observer = observer;
    }
}
