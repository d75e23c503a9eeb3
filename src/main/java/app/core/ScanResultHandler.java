/*
 * Turns a ScanProgress into UI output in one of two modes, chosen by the constructor. When built
 * with a ResultObserver, it copies the progress into that observer's ScanController and publishes
 * it. When built with a ScanResultObserver, it updates the scanning and results notifications
 * through that observer's presenter instead. Either way it returns Unit.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ScanResultHandler extends Lambda implements Function1 {
    private ResultObserver observer;
    /** Set instead of observer when the notifications presenter handles a scan result. */
    private ScanResultObserver resultObserver;

    @Override
    public final Object invoke(Object value) {
        ScanProgress scanProgress2 = (ScanProgress) value;
        if (this.resultObserver != null) {
            notifyResult(scanProgress2);
            return Unit.INSTANCE;
        }
        Preconditions2.checkNotNullParameter(scanProgress2, "scanningState");
        // Example: 120 files in total with 40 files and 5 apps scanned gives total 120 and count
        // 45.
        ScanController.setTotal(this.observer.controller, scanProgress2.totalFileCount);
        ScanController.setCount(this.observer.controller, scanProgress2.scannedFilesCount + scanProgress2.scannedAppsCount);
        // With a total of zero, the previous percent is kept, so an empty file count does not
        // reset the percentage.
        if (scanProgress2.totalFileCount > 0) {
            ScanController.setPercent(this.observer.controller, scanProgress2.progressPercentage);
        }
        // An ERROR update still stores the counts but publishes nothing.
        if (scanProgress2.scanState != ScanState.ERROR) {
            ScanController.publish(this.observer.controller);
        }
        return Unit.INSTANCE;
    }

    ScanResultHandler(ResultObserver resultObserver) {
        super(1);
        this.observer = resultObserver;
    }

    ScanResultHandler(ScanResultObserver resultObserver) {
        super(1);
        this.resultObserver = resultObserver;
    }

    /**
     * A scan the user started shows the scanning notification while it runs and the results
     * notification when it ends.
     */
    private void notifyResult(ScanProgress progress) {
        if (!progress.isUserInitiated) {
            return;
        }
        ScanStatusPresenter presenter = this.resultObserver.presenter;
        NotificationController notifications = ScanStatusPresenter.getNotifications(presenter);
        if (progress.scanState == ScanState.SCANNING_FILES) {
            notifications.show(3, ScanStatusPresenter.getNavigationLauncher(presenter)
                    .pendingIntentFor(NavigationLauncher.NavigationTarget.TARGET_ANTIVIRUS_SCAN_VIEW, null), new Object[]{progress});
        } else {
            // Any state other than SCANNING_FILES removes the scanning notification, id 3; only
            // FINISHED then shows the results notification, id 4.
            notifications.cancel(3, (String) null);
            if (progress.scanState == ScanState.FINISHED) {
                notifications.show(4, ScanStatusPresenter.getNavigationLauncher(presenter)
                        .pendingIntentFor(NavigationLauncher.NavigationTarget.TARGET_ANTIVIRUS_RESULTS_VIEW, null), new Object[]{progress});
            }
        }
    }
}
