package app.core;

import app.core.een;
import app.core.efs;

/**
 * Error handler for privacy enabled; any error reads as false, the same as loading.
 */
final class DashboardViewModelPrivacyEnabledError extends efs implements een {
    public static final DashboardViewModelPrivacyEnabledError INSTANCE = new DashboardViewModelPrivacyEnabledError();

    DashboardViewModelPrivacyEnabledError() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Boolean.valueOf(false);
    }

}
