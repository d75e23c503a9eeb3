/*
 * Singleton no-argument function passed fourth in DashboardViewModelVpnEnabledMapper; it returns
 * false, so vpnEnabled reads false in this case too.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DashboardViewModelVpnEnabledLoading extends Lambda implements Function0 {
    public static final DashboardViewModelVpnEnabledLoading INSTANCE = new DashboardViewModelVpnEnabledLoading();

    DashboardViewModelVpnEnabledLoading() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(false);
    }

}
