/*
 * Observer that the view model attaches as the source of enabled. Each emitted Result goes to the
 * same helper SubUserResultMapper uses, along with a new ProfileUpdateHandler, ExceptionHandler
 * and EmptyAction. Only ProfileUpdateHandler changes enabled, because the other two just return
 * Unit.
 */
package app.core;

import app.core.R;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class UserProfileObserver implements Observer {
    final ChromeLiteModeInstructionsViewModel viewModel;

    UserProfileObserver(ChromeLiteModeInstructionsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object t) {
        Result result = (Result) t;
        Preconditions2.checkNotNullExpressionValue(result, "it");
        // A new handler is created per emission, and each points back at this observer's view
        // model.
        Function1 updateHandler = new ProfileUpdateHandler(this);
        Function0 emptyAction = EmptyAction.INSTANCE;
        R.If.MediaBrowserCompat$CustomActionResultReceiver(result, updateHandler, ExceptionHandler.INSTANCE, emptyAction);
    }
}
