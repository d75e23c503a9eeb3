package app.core;

import app.core.ecc;
import app.core.een;
import app.core.efs;

/**
 * Error handler for content blocking; it ignores the error, leaving contentBlockingActive
 * unchanged.
 */
final class DashboardViewModelContentBlockingError extends efs implements een {
    public static final DashboardViewModelContentBlockingError INSTANCE = new DashboardViewModelContentBlockingError();

    DashboardViewModelContentBlockingError() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return ecc.IconCompatParcelizer;
    }

}
