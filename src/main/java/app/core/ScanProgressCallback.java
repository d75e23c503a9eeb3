/*
 * Translates a ScanStatusInfo into the view model's ScanProgress LiveData. SCANNING_FILES maps to
 * SCANNING, and a FINISHED report at 1.0 or more maps to FINISHED; both keep the reported progress
 * and the file and app counts. CANCELLED publishes zeros as CANCELED, and every other report,
 * including FINISHED below 1.0, is shown as IDLE with its reported numbers. Finished and cancelled
 * outcomes also refresh the summary after the progress is set.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ScanProgressCallback extends Lambda implements Function1 {
    private ScanStatusObserver observer;

    ScanProgressCallback(ScanStatusObserver obs) {
        super(1);
        this.observer = obs;
    }

    @Override
    public final Object invoke(Object progressObj) {
        ScanStatusInfo si = (ScanStatusInfo) progressObj;
        Preconditions2.checkNotNullParameter(si, "progressInfo");
        // Example: FINISHED with progressPercentage 0.99 fails this test and falls through to the
        // IDLE branch at the end, keeping 0.99.
        if (si.state == ScanState.SCANNING_FILES ||
                (si.state == ScanState.FINISHED && si.progressPercentage >= 1.0f)) {
            AntivirusDashboardViewModel.ScanProgress.ScanState mapped = AntivirusDashboardViewModel.ScanProgress.ScanState.SCANNING;
            if (si.state == ScanState.FINISHED) {
                mapped = AntivirusDashboardViewModel.ScanProgress.ScanState.FINISHED;
            }
            observer.viewModel._scanProgress.setValue(new AntivirusDashboardViewModel.ScanProgress(si.progressPercentage,
                    si.filesScanned, si.appsScanned, mapped));
            if (si.state == ScanState.FINISHED) {
                // Runs after setValue, so the summary update follows the FINISHED progress.
                observer.viewModel.updateSummary();
            }
            return Unit.INSTANCE;
        }
        if (si.state == ScanState.CANCELLED) {
            observer.viewModel._scanProgress.setValue(new AntivirusDashboardViewModel.ScanProgress(0f, 0, 0,
                    AntivirusDashboardViewModel.ScanProgress.ScanState.CANCELED));
            observer.viewModel.updateSummary();
            return Unit.INSTANCE;
        }
        observer.viewModel._scanProgress.setValue(new AntivirusDashboardViewModel.ScanProgress(si.progressPercentage,
                si.filesScanned, si.appsScanned, AntivirusDashboardViewModel.ScanProgress.ScanState.IDLE));
        return Unit.INSTANCE;
    }
}
