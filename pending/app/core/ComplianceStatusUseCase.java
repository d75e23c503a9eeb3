package app.core;

import com.telteno.ucf.utils.DeviceComplianceChecker;

import app.core.efr;

public final class ComplianceStatusUseCase extends LiveTaskRunner {
    private final DeviceComplianceChecker complianceChecker;
    private final AppInstallStore appInstallStore;

    @Override
    public final Object execute(Object parameters) {
        efr.read(parameters, "parameters");
        this.appInstallStore.setActive(false);
        return this.complianceChecker.complianceState;
    }

    public ComplianceStatusUseCase(DeviceComplianceChecker complianceChecker, AppInstallStore appControl) {
        efr.read(complianceChecker, "complianceChecker");
        efr.read(appControl, "appControl");
        this.complianceChecker = complianceChecker;
        this.appInstallStore = appControl;
    }
}
