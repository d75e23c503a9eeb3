package app.core;

import app.core.een;
import app.core.efs;

/**
 * Error handler for group data; returning null leaves currentUser unchanged.
 */
final class DashboardViewModelGroupError extends efs implements een {
    public static final DashboardViewModelGroupError INSTANCE = new DashboardViewModelGroupError();

    DashboardViewModelGroupError() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return null;
    }

}
