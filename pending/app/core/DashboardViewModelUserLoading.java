package app.core;

import app.core.ecc;
import app.core.eep;
import app.core.efs;

/**
 * Loading handler for the user profile; it returns ecc.IconCompatParcelizer and does nothing.
 */
final class DashboardViewModelUserLoading extends efs implements eep {
    public static final DashboardViewModelUserLoading INSTANCE = new DashboardViewModelUserLoading();

    DashboardViewModelUserLoading() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ecc.IconCompatParcelizer;
    }

}
