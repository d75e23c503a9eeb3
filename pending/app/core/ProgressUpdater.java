package app.core;

import android.os.SystemClock;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

// copy of Play Core's fake split install progress runnable (was AppSettingsUpdateUseCase.ProgressUpdater)
public final class ProgressUpdater implements Runnable {
    private PermissionGate.iF manager;
    private long totalBytes;
    private List splitFiles;
    private List moduleNames;
    private List languages;

    private ProgressUpdater() {
    }

    ProgressUpdater(PermissionGate.iF manager, long totalBytes, List splitFiles, List moduleNames, List languages) {
        this.manager = manager;
        this.totalBytes = totalBytes;
        this.splitFiles = splitFiles;
        this.moduleNames = moduleNames;
        this.languages = languages;
    }

    @Override
    public final void run() {
        long chunk = this.totalBytes / 3;
        long downloaded = 0;
        for (int i = 0; i < 3; i++) {
            downloaded = Math.min(this.totalBytes, downloaded + chunk);
            this.manager.updateState(2, 0, downloaded, null, null, null, null);
            SystemClock.sleep(PermissionGate.iF.updateDelayMillis);
        }
        if (this.manager.failWithNetworkError.get()) {
            this.manager.updateState(6, -6, null, null, null, null, null);
            return;
        }
        PermissionGate.iF manager = this.manager;
        manager.splitInstaller.install(this.splitFiles, new FlagSetter.InstallCallback(manager, this.moduleNames, this.languages, this.totalBytes, false, this.splitFiles));
    }
}
