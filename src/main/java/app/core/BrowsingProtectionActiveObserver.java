package app.core;

import app.core.R;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class BrowsingProtectionActiveObserver implements Observer {
    final BrowsingProtectionViewModel viewModel;

    BrowsingProtectionActiveObserver(BrowsingProtectionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object value) {
        Result result = (Result) value;
        Preconditions2.checkValueNotNull(result, "");
        Function1 toggleHandler = new BooleanWifiAction(this);
        Function0 idleHandler = NullResultProvider.INSTANCE;
        R.If.MediaBrowserCompat$CustomActionResultReceiver(result, toggleHandler, ErrorMessageFunction.INSTANCE, idleHandler);
    }
}
