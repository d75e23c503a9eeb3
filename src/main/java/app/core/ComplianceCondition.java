/*
 * Decides, each time execute runs, whether the device compliance note applies by combining a flag
 * from the compliance checker with a value read from the settings store.
 */
package app.core;

import com.telteno.ucf.utils.DeviceComplianceChecker;
import kotlin.Unit;

public final class ComplianceCondition extends LiveTaskRunner {
    private final DeviceComplianceChecker complianceChecker;
    private final SettingsStore2 appSettings;

    public ComplianceCondition(DeviceComplianceChecker deviceComplianceChecker, SettingsStore2 settingsStore2) {
        Preconditions2.checkNotNullParameter(deviceComplianceChecker, "complianceChecker");
        Preconditions2.checkNotNullParameter(settingsStore2, "appSettings");
        this.complianceChecker = deviceComplianceChecker;
        this.appSettings = settingsStore2;
    }

    @Override
    public final Object execute(Object obj) {
        // The argument carries no data and is only cast to Unit, so any other type throws
        // ClassCastException.
        Preconditions2.checkNotNullParameter((Unit) obj, "parameters");
        // Yields true only when both parts are false; for example, versionAtLeastFive false and
        // isDeviceComplianceNoteShown() false give true, while either one true gives false.
        return Boolean.valueOf(!this.complianceChecker.versionAtLeastFive && !this.appSettings.isDeviceComplianceNoteShown());
    }
}
