/*
 * Observes the source of tracking-protection-active values. It passes each non-null Result,
 * together with ToggleHandler, SilentErrorHandler and EmptyProvider, to R.If. ToggleHandler then
 * writes the Boolean into the view model.
 */
package app.core;

import app.core.R;
import androidx.lifecycle.Observer;

final class SiteListObserver implements Observer {
    final BrowsingProtectionViewModel viewModel;

    @Override
    public final void onChanged(Object obj) {
        // A value that is not a Result throws ClassCastException.
        Result result = (Result) obj;
        Preconditions2.checkNotNullExpressionValue(result, "");
        R.If.MediaBrowserCompat$CustomActionResultReceiver(
                result,
                new ToggleHandler(this),
                SilentErrorHandler.INSTANCE,
                EmptyProvider.INSTANCE
        );
    }

    SiteListObserver(BrowsingProtectionViewModel browsingProtectionViewModel) {
        this.viewModel = browsingProtectionViewModel;
    }
}
