package app.core;

import app.core.ecc;
import app.core.eep;
import app.core.efs;

/**
 * Loading handler for time stats; it returns ecc.IconCompatParcelizer, so timeStats keeps its last
 * value.
 */
final class DashboardViewModelTimeStatsLoading extends efs implements eep {
    public static final DashboardViewModelTimeStatsLoading INSTANCE = new DashboardViewModelTimeStatsLoading();

    DashboardViewModelTimeStatsLoading() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ecc.IconCompatParcelizer;
    }

}
