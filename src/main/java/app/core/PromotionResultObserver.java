/*
 * Observer for the privacy-promotion Result. It pairs the result with a PromotionValueHandler
 * bound to this observer, ExceptionIgnorer for exceptions, and UnitSupplier2. Only the value
 * handler writes privacyPromotionVisible.
 */
package app.core;

import app.core.R;
import androidx.lifecycle.Observer;

final class PromotionResultObserver implements Observer {
    final DashboardViewModel2 owner;
    PromotionResultObserver(DashboardViewModel2 dashboardViewModel2) {
        this.owner = dashboardViewModel2;
    }

    @Override
    public final void onChanged(Object value) {
        Result result = (Result) value;
        Preconditions2.checkExpressionValue(result, "shouldPromote");
        R.If.MediaBrowserCompat$CustomActionResultReceiver(
                result,
                new PromotionValueHandler(this),
                ExceptionIgnorer.INSTANCE,
                UnitSupplier2.INSTANCE
        );
    }
}
