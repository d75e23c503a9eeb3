/*
 * Singleton one-argument function passed third in DashboardViewModelVpnEnabledMapper; it ignores
 * its argument and returns false, so this case maps vpnEnabled to false.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DashboardViewModelVpnEnabledError extends Lambda implements Function1 {
    public static final DashboardViewModelVpnEnabledError INSTANCE = new DashboardViewModelVpnEnabledError();

    DashboardViewModelVpnEnabledError() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Boolean.valueOf(false);
    }

}
