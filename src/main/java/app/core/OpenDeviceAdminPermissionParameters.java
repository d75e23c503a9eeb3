package app.core;

import androidx.fragment.app.FragmentActivity;

/** The activity the device-admin request is started from (OpenDeviceAdminPermissionUseCase). */
public final class OpenDeviceAdminPermissionParameters {
    public final FragmentActivity activity;

    public OpenDeviceAdminPermissionParameters(FragmentActivity activity) {
        Preconditions2.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }
}
