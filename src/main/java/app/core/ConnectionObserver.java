/*
 * Receives each connection-status Result and passes it to a shared helper, together with a handler
 * that updates the view model, an error logger and a no-op callback.
 */
package app.core;

import static kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue;

import app.core.R;
import androidx.lifecycle.Observer;

final class ConnectionObserver<T> implements Observer<Result<ConnectionState>> {
    final VpnTutorialViewModel viewModel;

    @Override
    public final void onChanged(Result<ConnectionState> connection) {
        // The delivered Result must be non-null, or this check throws.
        checkNotNullExpressionValue(connection, "connection");
        R.If.MediaBrowserCompat$CustomActionResultReceiver(connection, new ConnectionStateHandler(this), LogConnectionError.INSTANCE, NoOpAction2.INSTANCE);
    }

    ConnectionObserver(VpnTutorialViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
