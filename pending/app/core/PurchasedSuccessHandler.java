package app.core;

import com.telteno.ucf.interfaces.frea.FreaGroupData;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PurchasedSuccessHandler extends Lambda implements Function1 {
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
