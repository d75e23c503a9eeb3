/*
 * Observer for the IdP package-check Result. It hands the Result to
 * R.If.MediaBrowserCompat$CustomActionResultReceiver with three functions: an IdpSetupValueHandler
 * bound to this observer, ExceptionIgnorer3 for exceptions, and UnitSupplier4. Of these, only the
 * handler changes idpSetupVisible.
 */
package app.core;

import app.core.R;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class IdpInstalledObserver implements Observer {
    final DashboardViewModel2 owner;
    IdpInstalledObserver(DashboardViewModel2 dashboardViewModel2) {
        this.owner = dashboardViewModel2;
    }

    @Override
    public final void onChanged(Object value) {
        Result result = (Result) value;
        Preconditions2.checkExpressionValue(result, "isIdpInstalledResultT");
        Function1 onSuccess = new IdpSetupValueHandler(this);
        Function0 onEmpty = UnitSupplier4.INSTANCE;
        R.If.MediaBrowserCompat$CustomActionResultReceiver(
                result,
                onSuccess,
                ExceptionIgnorer3.INSTANCE,
                onEmpty
        );
    }
}
