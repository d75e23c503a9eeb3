/*
 * Receives Result values as an androidx Observer and checks each one for null. It passes each
 * result along with three function objects: a ProtectionStateCallback bound to this observer,
 * ErrorHandlerFunction and ConstantResultProvider.
 */
package app.core;

import app.core.R;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

final class ProtectionStateObserver implements Observer {
    final BrowsingProtectionViewModel viewModel;

    ProtectionStateObserver(BrowsingProtectionViewModel browsingProtectionViewModel) {
        this.viewModel = browsingProtectionViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        Intrinsics.checkNotNullExpressionValue(result, "");
        R.If.MediaBrowserCompat$CustomActionResultReceiver(result, new ProtectionStateCallback(this), ErrorHandlerFunction.INSTANCE, ConstantResultProvider.INSTANCE);
    }
}
