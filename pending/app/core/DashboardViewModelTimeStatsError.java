package app.core;

import app.core.ecc;
import app.core.een;
import app.core.efs;

/**
 * Error handler for time stats; it ignores the error, so timeStats keeps its last value.
 */
final class DashboardViewModelTimeStatsError extends efs implements een {
    public static final DashboardViewModelTimeStatsError INSTANCE = new DashboardViewModelTimeStatsError();

    DashboardViewModelTimeStatsError() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return ecc.IconCompatParcelizer;
    }

}
