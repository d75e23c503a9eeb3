/*
 * Success callback for group results: any non-null FreaGroupData sets the view model's
 * groupPurchased to TRUE.
 */
package app.core;

import com.telteno.ucf.interfaces.frea.FreaGroupData;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class PurchasedSuccessHandler extends Lambda implements Function1 {
    private IapPurchasedObserver observer;

    @Override
    public final Object invoke(Object value) {
        FreaGroupData it = (FreaGroupData)value;
        Preconditions2.checkNotNullParameter(it, "");
        // The group data is only checked for null; none of its content affects the value set.
        this.observer.viewModel.groupPurchased.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    PurchasedSuccessHandler(IapPurchasedObserver observer) {
        super(1);
        this.observer = observer;
    }
}
