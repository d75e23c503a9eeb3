package app.core;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import io.reactivex.subjects.PublishSubject;

/**
 * App control's settings protection (AccessMonitor's settings interceptor): the screens a child
 * could use to switch app control off or get round it (device admin, factory reset, app details,
 * date and time, task managers, package installer dialogs, listed by AppControlController) are sent
 * home while app control runs, as are the components switched on with setComponentBlocked and the
 * tasks an accessibility handler marked as an exploit (including Chrome's data-saver screens, whose
 * proxy would bypass the web filter).
 */
final class AccessRules implements AccessRule {
    final Context context;
    /** Blocked activities as "package/.Class" (ComponentName.flattenToShortString()). */
    final Set<String> blockedActivities = Collections.synchronizedSet(new LinkedHashSet<String>());
    /** Activities and packages the remote settings add to the lists. */
    final Set<String> extraActivities = Collections.synchronizedSet(new LinkedHashSet<String>());
    final Set<String> extraPackages = Collections.synchronizedSet(new LinkedHashSet<String>());
    final Set<String> blockedPackages = Collections.synchronizedSet(new LinkedHashSet<String>());
    /** Every component setComponentBlocked was told about, blocked or not. */
    final Set<ComponentName> components = Collections.synchronizedSet(new LinkedHashSet<ComponentName>());
    private final Set<String> blockedComponents = Collections.synchronizedSet(new HashSet<String>());
    /** App control's device administrator: its activation screen is protected too. */
    final DeviceAdminController deviceAdmin;
    /** The system's default-apps screen (where the default browser is changed): blocked while web filtering is on. */
    final ComponentName browserComponent = new ComponentName("com.android.settings",
            "com.android.settings.Settings$ManageDefaultAppsSettingsActivity");
    /** Tasks sent home by these rules. */
    final PublishSubject<Result<AppBlockInfo>> events = PublishSubject.create();

    AccessRules(Context context) {
        this.context = context;
        this.deviceAdmin = new DeviceAdminController(context);
    }

    final void addActivities(Set<String> activities) {
        this.blockedActivities.addAll(activities);
    }

    final void addPackages(Set<String> packages) {
        this.blockedPackages.addAll(packages);
    }

    /** Blocks (true) or allows (false) one component; null is ignored. */
    final void setComponentBlocked(ComponentName component, boolean blocked) {
        if (component == null) {
            return;
        }
        this.components.add(component);
        if (blocked) {
            this.blockedComponents.add(component.flattenToShortString());
        } else {
            this.blockedComponents.remove(component.flattenToShortString());
        }
    }

    @Override
    public TaskInfo getTaskInfo(boolean flag) {
        return null;
    }

    @Override
    public boolean check(TaskInfo task) {
        if (task.isHuaweiGuestModeExploiter || task.isHuaweiUltraBatteryExploiter || task.isTimeZoneExploiter
                || task.isXiaomiAppInfoExploiter || task.isScreenPinExploiter || task.isSplitScreenExploiter
                || task.chromeLiteModeDialog || task.chromeLiteModeSettingsEnabled) {
            return true;
        }
        ComponentName component = task.component;
        String name = component.flattenToShortString();
        return this.blockedActivities.contains(name) || this.blockedComponents.contains(name)
                || this.blockedPackages.contains(component.getPackageName());
    }

    @Override
    public void onBlocked(TaskInfo task) {
        try {
            ComponentHelper.launchDefault(this.context);
        } catch (SecurityException | ActivityNotFoundException e) {
            task.blocked = true;
        }
        BlockReason reason = task.isSplitScreenExploiter ? BlockReason.SPLIT_SCREEN_EXPLOIT : BlockReason.EXPLOIT;
        this.events.onNext(new Result.SuccessResult<>(new AppBlockInfo(reason, task.blocked)));
    }
}
