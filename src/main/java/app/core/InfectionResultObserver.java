/*
 * Listens to infection results and folds each one only while the owning view model's observing
 * flag is set: a job value replaces the selected job through RemoveJobAction, and the error and
 * last cases go to handlers that change nothing.
 */
package app.core;
import app.core.R.RequestBridge;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class InfectionResultObserver implements Observer {
    final ScanHistoryViewModel viewModel;

    @Override
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        // Results that arrive while the flag is false are dropped, not queued.
        if (viewModel.observing) {
            Preconditions2.checkNotNullExpressionValue(result, "result");
            RequestBridge.fold(result, (Function1) new RemoveJobAction(this), (Function1) RemoveErrorHandler.INSTANCE, (Function0) EmptyRemoveAction.INSTANCE
            );
        }
    }

    InfectionResultObserver(ScanHistoryViewModel scanHistoryViewModel) {
        this.viewModel = scanHistoryViewModel;
    }
}
