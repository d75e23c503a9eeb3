package app.core;

import app.core.ecc;
import app.core.eep;
import app.core.efs;

/**
 * Loading handler for daily limits; it returns ecc.IconCompatParcelizer, leaving
 * dailyTimeLimitsEnabled as it was.
 */
final class DashboardViewModelDailyLimitsLoading extends efs implements eep {
    public static final DashboardViewModelDailyLimitsLoading INSTANCE = new DashboardViewModelDailyLimitsLoading();

    DashboardViewModelDailyLimitsLoading() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ecc.IconCompatParcelizer;
    }

}
