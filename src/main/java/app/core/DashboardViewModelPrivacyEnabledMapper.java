/*
 * Maps one Result from the privacy-enabled use case to the plain boolean behind privacyEnabled. It
 * passes the Result to the helper call with the Success, Error and Loading singletons, then casts
 * and unboxes the returned Boolean. Only the success function can yield true.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DashboardViewModelPrivacyEnabledMapper extends Lambda implements Function1 {
    public static final DashboardViewModelPrivacyEnabledMapper INSTANCE = new DashboardViewModelPrivacyEnabledMapper();

    DashboardViewModelPrivacyEnabledMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Result enabled = (Result) obj;
        return ((Boolean) app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(enabled, DashboardViewModelPrivacyEnabledSuccess.INSTANCE, DashboardViewModelPrivacyEnabledError.INSTANCE, DashboardViewModelPrivacyEnabledLoading.INSTANCE)).booleanValue();
    }

}
