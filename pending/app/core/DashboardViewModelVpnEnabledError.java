package app.core;

import app.core.een;
import app.core.efs;

/**
 * Error handler for VPN enabled; any error reads as false, the same as loading.
 */
final class DashboardViewModelVpnEnabledError extends efs implements een {
    public static final DashboardViewModelVpnEnabledError INSTANCE = new DashboardViewModelVpnEnabledError();

    DashboardViewModelVpnEnabledError() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Boolean.valueOf(false);
    }

}
