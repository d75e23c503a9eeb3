package app.core;

import kotlin.Unit;

/** The state of the file access the antivirus needs (all-files access from API 30, storage permission before). */
public final class GetAntiVirusFileAccessPermissionUseCase extends LiveTaskRunner<Unit, PermissionState> {
    private final PermissionRepository2 permissions;

    public GetAntiVirusFileAccessPermissionUseCase(PermissionRepository2 permissions) {
        Preconditions2.checkNotNullParameter(permissions, "permissions");
        this.permissions = permissions;
    }

    @Override
    public final PermissionState execute(Unit parameters) {
        return this.permissions.currentState();
    }
}
