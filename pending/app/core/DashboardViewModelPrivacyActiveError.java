package app.core;

import app.core.een;
import app.core.efs;

/**
 * Error handler for privacy active; any error reads as false, the same as loading.
 */
final class DashboardViewModelPrivacyActiveError extends efs implements een {
    public static final DashboardViewModelPrivacyActiveError INSTANCE = new DashboardViewModelPrivacyActiveError();

    DashboardViewModelPrivacyActiveError() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Boolean.valueOf(false);
    }

}
