package app.core;

import app.core.ecc;
import app.core.eep;
import app.core.efs;

/**
 * Loading handler for content blocking; it returns ecc.IconCompatParcelizer, leaving
 * contentBlockingActive unchanged.
 */
final class DashboardViewModelContentBlockingLoading extends efs implements eep {
    public static final DashboardViewModelContentBlockingLoading INSTANCE = new DashboardViewModelContentBlockingLoading();

    DashboardViewModelContentBlockingLoading() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ecc.IconCompatParcelizer;
    }

}
