/*
 * Observes the scan status Result and hands it to
 * R.If.MediaBrowserCompat$CustomActionResultReceiver with a fresh ScanProgressCallback and
 * ScanErrorCallback, both bound to this observer, plus NoOpCallback.INSTANCE.
 */
package app.core;

import androidx.lifecycle.Observer;

final class ScanStatusObserver implements Observer {
    /**
     * Both callbacks read this field directly to reach the view model.
     */
    final AntivirusDashboardViewModel viewModel;

    ScanStatusObserver(AntivirusDashboardViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        Preconditions2.checkNotNullValue(result, "scanStatus");
        R.If.MediaBrowserCompat$CustomActionResultReceiver(result,
                new ScanProgressCallback(this),
                new ScanErrorCallback(this),
                NoOpCallback.INSTANCE);
    }
}
