package app.core;

import app.core.eep;
import app.core.efs;

/**
 * Loading handler for privacy active; it reads as false until a success arrives.
 */
final class DashboardViewModelPrivacyActiveLoading extends efs implements eep {
    public static final DashboardViewModelPrivacyActiveLoading INSTANCE = new DashboardViewModelPrivacyActiveLoading();

    DashboardViewModelPrivacyActiveLoading() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(false);
    }

}
