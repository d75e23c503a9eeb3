package app.core;

import app.core.R;
import androidx.lifecycle.Observer;

final class AvenueHomeResultObserver implements Observer<Object> {
    final AvenueHomeViewModel viewModel;

    AvenueHomeResultObserver(AvenueHomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object value) {
        Result result = (Result) value;
        R.If.MediaBrowserCompat$CustomActionResultReceiver(result,
                new ResultObserverSuccess(this),
                new ResultObserverFailure(this),
                ResultObserverNoop.INSTANCE);
    }
}
