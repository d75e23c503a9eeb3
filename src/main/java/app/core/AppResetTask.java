package app.core;

import kotlin.Unit;

/**
 * Resets the app to its state before log-in (log-out, switch of the licence, a client too old to
 * migrate): notifications, time limits and ticking listeners go, the settings and the service
 * state are reset, the version mark is written again, the permission states are read again and
 * the user's web session data is removed. Callers run it through invoke/run/reset (on their own
 * thread) or launch (in the background).
 */
public final class AppResetTask extends LiveTaskRunner<Unit, Unit> {
    private final NotificationController notificationController;
    private final TimeLimitControl timeLimitControl;
    private final Scheduler scheduler;
    private final SettingsStore2 settingsStore;
    private final VersionPreferences versionPreferences;
    private final ServiceStateSource serviceStateSource;
    private final com.telteno.browser.R.ConfigInitializer appInitializeHelper;
    private final InitStatusSource initStatusSource;
    private final PermissionRepository2 permissionRepository;
    private final UserDataCleaner userDataCleaner;

    public AppResetTask(NotificationController notificationController, TimeLimitControl timeLimitControl, Scheduler scheduler,
                        SettingsStore2 settingsStore, VersionPreferences versionPreferences, ServiceStateSource serviceStateSource,
                        com.telteno.browser.R.ConfigInitializer appInitializeHelper, InitStatusSource initStatusSource,
                        PermissionRepository2 permissionRepository, UserDataCleaner userDataCleaner) {
        Preconditions2.checkNotNullParameter(notificationController, "notificationController");
        Preconditions2.checkNotNullParameter(timeLimitControl, "timeLimitControl");
        Preconditions2.checkNotNullParameter(scheduler, "scheduler");
        Preconditions2.checkNotNullParameter(settingsStore, "settingsStore");
        Preconditions2.checkNotNullParameter(versionPreferences, "versionPreferences");
        Preconditions2.checkNotNullParameter(serviceStateSource, "serviceStateSource");
        Preconditions2.checkNotNullParameter(appInitializeHelper, "appInitializeHelper");
        Preconditions2.checkNotNullParameter(initStatusSource, "initStatusSource");
        Preconditions2.checkNotNullParameter(permissionRepository, "permissionRepository");
        Preconditions2.checkNotNullParameter(userDataCleaner, "userDataCleaner");
        this.notificationController = notificationController;
        this.timeLimitControl = timeLimitControl;
        this.scheduler = scheduler;
        this.settingsStore = settingsStore;
        this.versionPreferences = versionPreferences;
        this.serviceStateSource = serviceStateSource;
        this.appInitializeHelper = appInitializeHelper;
        this.initStatusSource = initStatusSource;
        this.permissionRepository = permissionRepository;
        this.userDataCleaner = userDataCleaner;
    }

    @Override
    public final Unit execute(Unit parameters) {
        Preconditions2.checkNotNullParameter(parameters, "parameters");
        this.notificationController.clear();
        this.scheduler.clear();
        this.settingsStore.reset();
        this.serviceStateSource.resetState();
        this.versionPreferences.saveVersion();
        this.userDataCleaner.clean();
        this.permissionRepository.refresh();
        return Unit.INSTANCE;
    }

    /** The reset on the calling thread (ConsentSyncAction's name). */
    public final Result<Unit> run(Unit parameters) {
        return invoke(parameters);
    }

    /** The reset on the calling thread (the web UI's log-out). */
    public final Result<Unit> reset(Unit parameters) {
        return invoke(parameters);
    }
}
