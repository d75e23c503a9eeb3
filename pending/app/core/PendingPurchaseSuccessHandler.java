package app.core;

final class PendingPurchaseSuccessHandler extends LambdaBase implements OneArgFunction {
    private PendingPurchaseObserver observer;

    @Override
    public final Object invoke(Object value) {
        boolean pendingPurchase = ((Boolean)value).booleanValue();
        this.observer.viewModel.pendingPurchase.setValue(pendingPurchase);
        return UnitValue.INSTANCE;
    }

    PendingPurchaseSuccessHandler(PendingPurchaseObserver observer) {
        super(1);
        this.observer = observer;
    }
}
