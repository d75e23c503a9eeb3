package app.core;

import kotlin.Unit;

/**
 * resetPermissionsPreviouslyEnabledUseCase (after a log-in): the stored "critical permissions
 * granted" mark is set again from what is granted now (accessibility service and device admin).
 */
public final class DeviceAdminPermissionAction extends LiveTaskRunner<Unit, Unit> {
    private final ActivityMonitor activityMonitor;
    private final FeatureController deviceAdmin;
    private final SettingsStore2 settings;

    public DeviceAdminPermissionAction(ActivityMonitor activityMonitor, FeatureController deviceAdmin, SettingsStore2 settings) {
        Preconditions2.checkNotNullParameter(activityMonitor, "activityMonitor");
        Preconditions2.checkNotNullParameter(deviceAdmin, "deviceAdmin");
        Preconditions2.checkNotNullParameter(settings, "settings");
        this.activityMonitor = activityMonitor;
        this.deviceAdmin = deviceAdmin;
        this.settings = settings;
    }

    @Override
    public final Unit execute(Unit parameters) {
        this.settings.setCriticalPermissionsGranted(this.activityMonitor.isEnabled() && this.deviceAdmin.isActive());
        return Unit.INSTANCE;
    }
}
