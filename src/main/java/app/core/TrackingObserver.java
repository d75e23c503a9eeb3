/*
 * Receives Result values as an androidx Observer and passes each non-null one along with three
 * function objects: a TrackingToggleFunction bound to this observer, ErrorReportFunction and
 * DefaultResultProvider.
 */
package app.core;

import app.core.R;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

final class TrackingObserver implements Observer {
    final BrowsingProtectionViewModel viewModel;

    TrackingObserver(BrowsingProtectionViewModel browsingProtectionViewModel) {
        this.viewModel = browsingProtectionViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        Intrinsics.checkNotNullExpressionValue(result, "");
        R.If.MediaBrowserCompat$CustomActionResultReceiver(result, new TrackingToggleFunction(this), ErrorReportFunction.INSTANCE, DefaultResultProvider.INSTANCE);
    }
}
