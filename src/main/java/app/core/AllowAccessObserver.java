/*
 * Observes the allow-access live data and hands each Result to
 * R.If.MediaBrowserCompat$CustomActionResultReceiver with a fresh AllowAccessHandler, the shared
 * SilentErrorHandler and NoOpAction.
 */
package app.core;

import androidx.lifecycle.Observer;

import app.core.R;
import kotlin.jvm.internal.Intrinsics;

final class AllowAccessObserver implements Observer {
    final PermissionViewModel viewModel;

    AllowAccessObserver(PermissionViewModel permissionViewModel) {
        this.viewModel = permissionViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        // A null Result fails here with a NullPointerException naming "result", before any
        // callback runs.
        Intrinsics.checkNotNullExpressionValue(result, "result");
        R.If.MediaBrowserCompat$CustomActionResultReceiver(result,
                new AllowAccessHandler(this),
                SilentErrorHandler.INSTANCE,
                NoOpAction.INSTANCE);
    }
}
