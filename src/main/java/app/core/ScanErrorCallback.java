/*
 * Handles an exception from the scan status Result by resetting the view model's scan progress to
 * 0 progress, zero files and zero apps in the ERROR state, then ending the scan through
 * finishScan. It reaches the view model through the ScanStatusObserver that created it.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ScanErrorCallback extends Lambda implements Function1 {
    private ScanStatusObserver observer;

    ScanErrorCallback(ScanStatusObserver obs) {
        super(1);
        this.observer = obs;
    }

    @Override
    public final Object invoke(Object errObj) {
        Exception ex = (Exception) errObj;
        Preconditions2.checkNotNullParameter(ex, "");
        // The ERROR progress is published before finishScan is called.
        observer.viewModel._scanProgress.setValue(new AntivirusDashboardViewModel.ScanProgress(0f, 0, 0,
                AntivirusDashboardViewModel.ScanProgress.ScanState.ERROR));

        observer.viewModel.finishScan();
        return Unit.INSTANCE;
    }
}
