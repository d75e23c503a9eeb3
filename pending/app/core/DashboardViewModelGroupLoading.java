package app.core;

import app.core.eep;
import app.core.efs;

/**
 * Loading handler for group data; returning null leaves currentUser unchanged.
 */
final class DashboardViewModelGroupLoading extends efs implements eep {
    public static final DashboardViewModelGroupLoading INSTANCE = new DashboardViewModelGroupLoading();

    DashboardViewModelGroupLoading() {
        super(0);
    }

    @Override
    public Object invoke() {
        return null;
    }

}
