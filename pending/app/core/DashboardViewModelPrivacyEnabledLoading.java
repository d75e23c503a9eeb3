package app.core;

import app.core.eep;
import app.core.efs;

/**
 * Loading handler for privacy enabled; it reads as false until a success arrives.
 */
final class DashboardViewModelPrivacyEnabledLoading extends efs implements eep {
    public static final DashboardViewModelPrivacyEnabledLoading INSTANCE = new DashboardViewModelPrivacyEnabledLoading();

    DashboardViewModelPrivacyEnabledLoading() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(false);
    }

}
