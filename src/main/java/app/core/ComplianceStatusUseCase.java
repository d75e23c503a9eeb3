/*
 * Use case that clears the device compliance flag in the install store on each run and then
 * returns the checker's component field; both collaborators come from the constructor and must be
 * non-null.
 */
package app.core;

import com.telteno.ucf.utils.DeviceComplianceChecker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Intrinsics;

public final class ComplianceStatusUseCase extends LiveTaskRunner {
    private final DeviceComplianceChecker complianceChecker;
    private final AppInstallStore appInstallStore;

    @Override
    public final Object execute(Object parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        // The flag is always set to false before the component is read, whatever the parameter
        // holds.
        this.appInstallStore.setDeviceCompliance(false);
        return this.complianceChecker.component;
    }

    public ComplianceStatusUseCase(DeviceComplianceChecker complianceChecker, AppInstallStore appControl) {
        Intrinsics.checkNotNullParameter(complianceChecker, "complianceChecker");
        Intrinsics.checkNotNullParameter(appControl, "appControl");
        this.complianceChecker = complianceChecker;
        this.appInstallStore = appControl;
    }
}
