/*
 * Observes the antivirus-enabled state and hands each Result to
 * R.If.MediaBrowserCompat$CustomActionResultReceiver with a fresh AntiVirusEnabledHandler, the
 * shared AntiVirusEnabledErrorHandler and AntiVirusEnabledNoOp.
 */
package app.core;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

final class AntiVirusEnabledObserver implements Observer {
    final PermissionViewModel viewModel;

    AntiVirusEnabledObserver(PermissionViewModel permissionViewModel) {
        this.viewModel = permissionViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        // A null Result stops here with a NullPointerException naming antiVirusEnabledResult,
        // before any callback runs.
        Intrinsics.checkNotNullExpressionValue(result, "antiVirusEnabledResult");
        R.If.MediaBrowserCompat$CustomActionResultReceiver(result,
                new AntiVirusEnabledHandler(this),
                AntiVirusEnabledErrorHandler.INSTANCE,
                AntiVirusEnabledNoOp.write);
    }
}
