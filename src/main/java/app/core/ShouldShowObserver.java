/*
 * Observer for the IdP-option Result. It hands the result over with a ShouldShowResultHandler
 * bound to this observer, ExceptionIgnorer2 for exceptions, and UnitSupplier3. Only a Boolean
 * value moves the IdP chain forward.
 */
package app.core;

import app.core.R;
import androidx.lifecycle.Observer;

final class ShouldShowObserver implements Observer {
    final DashboardViewModel2 owner;
    ShouldShowObserver(DashboardViewModel2 dashboardViewModel2) {
        this.owner = dashboardViewModel2;
    }

    @Override
    public final void onChanged(Object value) {
        Result result = (Result) value;
        Preconditions2.checkExpressionValue(result, "shouldShowResult");
        R.If.MediaBrowserCompat$CustomActionResultReceiver(result, new ShouldShowResultHandler(this), ExceptionIgnorer2.INSTANCE, UnitSupplier3.INSTANCE);
    }
}
