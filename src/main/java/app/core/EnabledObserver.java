/*
 * Registered on isProtectionLogEnabled. Each Result goes to R.RequestBridge.handleResult with an
 * EnabledValueHandler bound to this observer, which copies the flag into the view model's
 * protectionLogEnabled.
 */
package app.core;

import androidx.lifecycle.Observer;

final class EnabledObserver implements Observer {
    
    final ProtectionLogViewModel viewModel;

    EnabledObserver(ProtectionLogViewModel protectionLogViewModel) {
        this.viewModel = protectionLogViewModel;
    }

    @Override
    public final void onChanged(Object value) {
        Result result = (Result) value;
        Preconditions2.checkNotNullExpressionValue(result, "it");
        // The value handler is made per call to carry this observer, while the error and done
        // handlers are shared singletons with no state.
        R.RequestBridge.handleResult(result, new EnabledValueHandler(this), EnabledErrorHandler.INSTANCE,
                EnabledDoneHandler.INSTANCE);
    }
}
