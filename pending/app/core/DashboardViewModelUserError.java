package app.core;

import app.core.ecc;
import app.core.een;
import app.core.efs;

/**
 * Error handler for the user profile; it ignores the error and returns ecc.IconCompatParcelizer.
 */
final class DashboardViewModelUserError extends efs implements een {
    public static final DashboardViewModelUserError INSTANCE = new DashboardViewModelUserError();

    DashboardViewModelUserError() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return ecc.IconCompatParcelizer;
    }

}
