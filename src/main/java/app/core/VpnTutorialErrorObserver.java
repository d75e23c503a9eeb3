package app.core;

import static kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue;

import app.core.R;
import androidx.lifecycle.Observer;

/**
 * Unwraps error Results. VPN errors go to VpnTutorialErrorHandler, and exceptions are ignored.
 */
final class VpnTutorialErrorObserver<T> implements Observer<Result<VpnError>> {
    final VpnTutorialViewModel viewModel;

    @Override
    public final void onChanged(Result<VpnError> errorResult) {
        checkNotNullExpressionValue(errorResult, "errorResult");
        R.If.MediaBrowserCompat$CustomActionResultReceiver(errorResult, new VpnTutorialErrorHandler(this), IgnoreErrorCallback2.INSTANCE, EmptyCallback.INSTANCE);
    }

    VpnTutorialErrorObserver(VpnTutorialViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
