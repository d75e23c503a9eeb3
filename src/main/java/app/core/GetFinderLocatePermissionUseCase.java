package app.core;

import kotlin.Unit;

/** The state of the location permission Finder needs to locate the device. */
public final class GetFinderLocatePermissionUseCase extends LiveTaskRunner<Unit, PermissionState> {
    private final PermissionRepository2 permissions;

    public GetFinderLocatePermissionUseCase(PermissionRepository2 permissions) {
        Preconditions2.checkNotNullParameter(permissions, "permissions");
        this.permissions = permissions;
    }

    @Override
    public final PermissionState execute(Unit parameters) {
        return this.permissions.getState(Permission.ACCESS_FINE_LOCATION);
    }
}
