package app.core;

import app.core.eep;
import app.core.efs;

/**
 * Loading handler for VPN enabled; it reads as false until a success arrives.
 */
final class DashboardViewModelVpnEnabledLoading extends efs implements eep {
    public static final DashboardViewModelVpnEnabledLoading INSTANCE = new DashboardViewModelVpnEnabledLoading();

    DashboardViewModelVpnEnabledLoading() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(false);
    }

}
