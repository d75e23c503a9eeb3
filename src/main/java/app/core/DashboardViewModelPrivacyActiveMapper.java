/*
 * Maps one Result from the privacy-active use case to the plain boolean behind privacyActive. It
 * passes the Result to the helper call with the Success, Error and Loading singletons, then
 * unboxes the returned Boolean. Of the three functions, only the success one can yield true.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DashboardViewModelPrivacyActiveMapper extends Lambda implements Function1 {
    public static final DashboardViewModelPrivacyActiveMapper INSTANCE = new DashboardViewModelPrivacyActiveMapper();

    DashboardViewModelPrivacyActiveMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Result active = (Result) obj;
        return ((Boolean) app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(active, DashboardViewModelPrivacyActiveSuccess.INSTANCE, DashboardViewModelPrivacyActiveError.INSTANCE, DashboardViewModelPrivacyActiveLoading.INSTANCE)).booleanValue();
    }

}
