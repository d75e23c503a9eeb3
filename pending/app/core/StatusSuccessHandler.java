package app.core;

final class StatusSuccessHandler extends LambdaBase implements OneArgFunction {
    private StatusObserver observer;

    @Override
    public final Object invoke(Object value) {
        PurchaseState it = (PurchaseState)value;
        Preconditions2.checkNotNullParameter(it, "");
        this.observer.viewModel.purchaseState.setValue(it);
        return UnitValue.INSTANCE;
    }

    StatusSuccessHandler(StatusObserver observer) {
        super(1);
        this.observer = observer;
    }
}
