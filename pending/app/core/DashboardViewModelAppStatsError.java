package app.core;

import app.core.ecc;
import app.core.een;
import app.core.efs;

/**
 * Error handler for app stats; it ignores the error, so appStats and appStatsText stay unchanged.
 */
final class DashboardViewModelAppStatsError extends efs implements een {
    public static final DashboardViewModelAppStatsError INSTANCE = new DashboardViewModelAppStatsError();

    DashboardViewModelAppStatsError() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return ecc.IconCompatParcelizer;
    }

}
