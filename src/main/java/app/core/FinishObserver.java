/*
 * Watches the finish use case's LiveData and hands each Result to R.RequestBridge.handleResult
 * with a FinishSuccessHandler bound to this observer, plus shared error and empty handlers.
 */
package app.core;

import androidx.lifecycle.Observer;

final class FinishObserver implements Observer {
    
    final ProtectionLogViewModel viewModel;

    FinishObserver(ProtectionLogViewModel protectionLogViewModel) {
        this.viewModel = protectionLogViewModel;
    }

    @Override
    public final void onChanged(Object value) {
        Result result = (Result) value;
        Preconditions2.checkNotNullExpressionValue(result, "it");
        // The success handler is created per call because it must reach this observer's view
        // model.
        R.RequestBridge.handleResult(result, new FinishSuccessHandler(this), FinishErrorHandler.INSTANCE,
                FinishEmptyHandler.INSTANCE);
    }
}
