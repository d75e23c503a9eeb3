package app.core;

import kotlin.Unit;

/**
 * FinderPermissionViewModel's setLocationAccessPermissionSkippedUseCase: stores that the user
 * skipped the location permission step of the finder set-up.
 */
public final class ToggleDeviceAdminAction extends LiveTaskRunner<Boolean, Unit> {
    private final FinderController2 finder;

    public ToggleDeviceAdminAction(FinderController2 finder) {
        Preconditions2.checkNotNullParameter(finder, "finder");
        this.finder = finder;
    }

    @Override
    public final Unit execute(Boolean skipped) {
        this.finder.setLocationAccessPermissionSkipped(Boolean.TRUE.equals(skipped));
        return Unit.INSTANCE;
    }
}
