package app.core;

import app.core.R;
import androidx.lifecycle.Observer;

final class PrivacyProvisioningObserver<T> implements Observer {
    final PrivacyViewModel2 viewModel;

    PrivacyProvisioningObserver(PrivacyViewModel2 privacyViewModel) {
        this.viewModel = privacyViewModel;
    }

    @Override
    public final void onChanged(Object value) {
        Result result = (Result) value;
        Preconditions2.checkNotNullParameter(result, "state");
        R.If.MediaBrowserCompat$CustomActionResultReceiver(result, new TapTimeoutHandler(this), new VolumeLogger(this), new StateResetAction(this));
    }
}
