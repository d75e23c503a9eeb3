package app.core;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

/** The location permission state that reading the Wi-Fi name (trusted Wi-Fi) needs. */
public final class GetTrustedWifiPermissionStateUseCase extends LiveTaskRunner<Unit, PermissionState> {
    private final PermissionRepository2 permissions;

    public GetTrustedWifiPermissionStateUseCase(PermissionRepository2 permissions) {
        Preconditions2.checkNotNullParameter(permissions, "permissions");
        this.permissions = permissions;
    }

    @Override
    public final PermissionState execute(Unit parameters) {
        return permissions.getState(Permission.ACCESS_FINE_LOCATION);
    }

    /** The name BrowsingProtectionViewModel calls. */
    public final void loadPermissionState(Unit parameters, MutableLiveData<Result<PermissionState>> result) {
        post(parameters, result);
    }
}
