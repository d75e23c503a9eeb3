package app.core;

import app.core.ecc;
import app.core.een;
import app.core.efs;

/**
 * Error handler for daily limits; it ignores the error, leaving dailyTimeLimitsEnabled as it was.
 */
final class DashboardViewModelDailyLimitsError extends efs implements een {
    public static final DashboardViewModelDailyLimitsError INSTANCE = new DashboardViewModelDailyLimitsError();

    DashboardViewModelDailyLimitsError() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return ecc.IconCompatParcelizer;
    }

}
