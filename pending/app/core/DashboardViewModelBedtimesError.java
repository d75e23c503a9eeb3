package app.core;

import app.core.ecc;
import app.core.een;
import app.core.efs;

/**
 * Error handler for bedtimes; it ignores the error, leaving bedtimesEnabled as it was.
 */
final class DashboardViewModelBedtimesError extends efs implements een {
    public static final DashboardViewModelBedtimesError INSTANCE = new DashboardViewModelBedtimesError();

    DashboardViewModelBedtimesError() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return ecc.IconCompatParcelizer;
    }

}
