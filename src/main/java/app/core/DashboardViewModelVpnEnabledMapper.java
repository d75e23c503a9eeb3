/*
 * Maps one Result from the VPN use case to the plain boolean behind vpnEnabled. It passes the
 * Result to the helper call with the Success, Error and Loading singletons, then unboxes the
 * returned Boolean. Of the three functions, only the success one can yield true.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DashboardViewModelVpnEnabledMapper extends Lambda implements Function1 {
    public static final DashboardViewModelVpnEnabledMapper INSTANCE = new DashboardViewModelVpnEnabledMapper();

    DashboardViewModelVpnEnabledMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Result vpnEnabled = (Result) obj;
        return ((Boolean) app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(vpnEnabled, DashboardViewModelVpnEnabledSuccess.INSTANCE, DashboardViewModelVpnEnabledError.INSTANCE, DashboardViewModelVpnEnabledLoading.INSTANCE)).booleanValue();
    }

}
