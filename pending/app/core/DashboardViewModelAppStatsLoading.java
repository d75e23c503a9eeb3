package app.core;

import app.core.ecc;
import app.core.eep;
import app.core.efs;

/**
 * Loading handler for app stats; it returns ecc.IconCompatParcelizer, so appStats and appStatsText
 * stay unchanged.
 */
final class DashboardViewModelAppStatsLoading extends efs implements eep {
    public static final DashboardViewModelAppStatsLoading INSTANCE = new DashboardViewModelAppStatsLoading();

    DashboardViewModelAppStatsLoading() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ecc.IconCompatParcelizer;
    }

}
