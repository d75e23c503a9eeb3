package app.core;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import kotlin.Unit;

/**
 * AccessibilityViewModel's openAccessibilitySettingsUseCase: opens the system accessibility settings
 * from the given activity, where the user switches the app's accessibility service on (app control
 * and browsing protection read the foreground window through it; ActivityMonitor sees the change
 * when the service connects).
 */
public final class OpenDeviceAdminPermissionAction extends LiveTaskRunner<Activity, Unit> {
    private final ActivityMonitor activityMonitor;

    public OpenDeviceAdminPermissionAction(ActivityMonitor activityMonitor) {
        Preconditions2.checkNotNullParameter(activityMonitor, "activityMonitor");
        this.activityMonitor = activityMonitor;
    }

    @Override
    public final Unit execute(Activity activity) {
        Preconditions2.checkNotNullParameter(activity, "activity");
        activity.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
        return Unit.INSTANCE;
    }
}
