/*
 * Watches the countdown use case's LiveData and hands each Result to R.RequestBridge.handleResult
 * with a CountdownValueHandler bound to this observer, so that numbers reach the view model's
 * countdownValue.
 */
package app.core;

import androidx.lifecycle.Observer;

final class CountdownObserver implements Observer {
    
    final ProtectionLogViewModel viewModel;

    CountdownObserver(ProtectionLogViewModel protectionLogViewModel) {
        this.viewModel = protectionLogViewModel;
    }

    @Override
    public final void onChanged(Object value) {
        Result result = (Result) value;
        Preconditions2.checkNotNullExpressionValue(result, "it");
        // A new value handler is built on each call because it needs this observer's view model.
        // The error and done handlers are shared singletons that ignore their input.
        R.RequestBridge.handleResult(result, new CountdownValueHandler(this), CountdownErrorHandler.INSTANCE,
                CountdownDoneHandler.INSTANCE);
    }
}
