/*
 * Reacts to each Result it observes by checking it and handing it to
 * R.If.MediaBrowserCompat$CustomActionResultReceiver along with three handlers. The handlers are
 * an ActiveToggleHandler bound to this observer, ExceptionLogger.INSTANCE and
 * EmptyResultProvider.INSTANCE.
 */
package app.core;

import app.core.R;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class WifiStatusObserver implements Observer {
    final BrowsingProtectionViewModel viewModel;

    WifiStatusObserver(BrowsingProtectionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object value) {
        Result result = (Result) value;
        Preconditions2.checkValueNotNull(result, "");
        // A fresh ActiveToggleHandler is made for each change and holds this observer, so it can
        // reach viewModel; the other two handlers are shared singletons.
        Function1 toggleHandler = new ActiveToggleHandler(this);
        Function0 idleHandler = EmptyResultProvider.INSTANCE;
        R.If.MediaBrowserCompat$CustomActionResultReceiver(result, toggleHandler, ExceptionLogger.INSTANCE, idleHandler);
    }
}
