/*
 * Accepts a Unit parameter and acknowledges the device compliance note. It marks the note as shown
 * in settings, records device compliance as true in the install store, then calls the startup
 * resolver with TRUE and returns Unit.
 */
package app.core;

import kotlin.Unit;

public final class DismissAndAdvanceLaunch extends LiveTaskRunner {
    private final AppInstallStore appInstallStore;
    private final StartupStateResolver advanceToNextLaunchTargetUseCase;
    private final SettingsStore2 settings;

    public DismissAndAdvanceLaunch(SettingsStore2 appSettings, AppInstallStore appControl, StartupStateResolver advanceToNextLaunchTargetUseCase) {
        Preconditions2.checkNotNullParameter(appSettings, "appSettings");
        Preconditions2.checkNotNullParameter(appControl, "appControl");
        Preconditions2.checkNotNullParameter(advanceToNextLaunchTargetUseCase, "advanceToNextLaunchTargetUseCase");
        this.settings = appSettings;
        this.appInstallStore = appControl;
        this.advanceToNextLaunchTargetUseCase = advanceToNextLaunchTargetUseCase;
    }

    @Override
    public final Object execute(Object parameters) {
        Unit unit = (Unit) parameters;
        Preconditions2.checkNotNullParameter(unit, "parameters");
        this.settings.setDeviceComplianceNoteShown();
        this.appInstallStore.setDeviceCompliance(true);
        // Called last, after both stores are written; the Boolean passed here is always TRUE.
        this.advanceToNextLaunchTargetUseCase.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
