package app.core;

import app.core.ecc;
import app.core.eep;
import app.core.efs;

/**
 * Loading handler for bedtimes; it returns ecc.IconCompatParcelizer, leaving bedtimesEnabled as it
 * was.
 */
final class DashboardViewModelBedtimesLoading extends efs implements eep {
    public static final DashboardViewModelBedtimesLoading INSTANCE = new DashboardViewModelBedtimesLoading();

    DashboardViewModelBedtimesLoading() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ecc.IconCompatParcelizer;
    }

}
