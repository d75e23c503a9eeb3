package app.core;

import app.core.ecc;
import app.core.een;
import app.core.efs;

/**
 * Error handler for app blocking; it ignores the error and leaves appBlockingEnabled untouched.
 */
final class DashboardViewModelAppBlockingError extends efs implements een {
    public static final DashboardViewModelAppBlockingError INSTANCE = new DashboardViewModelAppBlockingError();

    DashboardViewModelAppBlockingError() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return ecc.IconCompatParcelizer;
    }

}
