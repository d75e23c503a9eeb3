/*
 * Observer for the profile Result. It hands the result over with a UserProfileHandler bound to
 * this observer, UserTypeLogger for exceptions, and UnitSupplier. Only a loaded profile can change
 * the current user.
 */
package app.core;

import app.core.R;
import androidx.lifecycle.Observer;

final class UserProfileResultObserver implements Observer {
    final DashboardViewModel2 owner;
    UserProfileResultObserver(DashboardViewModel2 dashboardViewModel2) {
        this.owner = dashboardViewModel2;
    }

    @Override
    public final void onChanged(Object value) {
        Result result = (Result) value;
        Preconditions2.checkExpressionValue(result, "result");
        R.If.MediaBrowserCompat$CustomActionResultReceiver(result, new UserProfileHandler(this), UserTypeLogger.INSTANCE, UnitSupplier.INSTANCE);
    }
}
