package app.core;

import kotlin.Unit;

/** Asks the user to make the app a device administrator (the system's add-device-admin screen). */
public final class OpenDeviceAdminPermissionUseCase extends LiveTaskRunner<OpenDeviceAdminPermissionParameters, Unit> {
    /** Request code of the add-device-admin screen. */
    static final int REQUEST_CODE = 1001;
    private final FeatureController deviceAdmin;

    public OpenDeviceAdminPermissionUseCase(FeatureController deviceAdmin) {
        Preconditions2.checkNotNullParameter(deviceAdmin, "deviceAdmin");
        this.deviceAdmin = deviceAdmin;
    }

    @Override
    public final Unit execute(OpenDeviceAdminPermissionParameters parameters) {
        this.deviceAdmin.enable(parameters.activity, REQUEST_CODE);
        return Unit.INSTANCE;
    }
}
