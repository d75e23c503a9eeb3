package app.core;

import app.core.een;
import app.core.efs;

/**
 * Success handler for VPN enabled; a null value would throw when it is unboxed.
 */
final class DashboardViewModelVpnEnabledSuccess extends efs implements een {
    public static final DashboardViewModelVpnEnabledSuccess INSTANCE = new DashboardViewModelVpnEnabledSuccess();

    DashboardViewModelVpnEnabledSuccess() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Boolean.valueOf(((Boolean) obj).booleanValue());
    }

}
