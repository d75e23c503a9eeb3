package app.core;

import app.core.ecc;
import app.core.eep;
import app.core.efs;

/**
 * Loading handler for app blocking; it returns ecc.IconCompatParcelizer and leaves
 * appBlockingEnabled untouched.
 */
final class DashboardViewModelAppBlockingLoading extends efs implements eep {
    public static final DashboardViewModelAppBlockingLoading INSTANCE = new DashboardViewModelAppBlockingLoading();

    DashboardViewModelAppBlockingLoading() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ecc.IconCompatParcelizer;
    }

}
