package app.core;

import com.telteno.ucf.interfaces.frea.FreaGroupData;

final class PurchasedSuccessHandler extends LambdaBase implements OneArgFunction {
    private PurchasedObserver observer;

    @Override
    public final Object invoke(Object value) {
        FreaGroupData it = (FreaGroupData)value;
        Preconditions2.checkNotNullParameter(it, "");
        this.observer.viewModel.groupPurchased.setValue(Boolean.TRUE);
        return UnitValue.INSTANCE;
    }

    PurchasedSuccessHandler(PurchasedObserver observer) {
        super(1);
        this.observer = observer;
    }
}
