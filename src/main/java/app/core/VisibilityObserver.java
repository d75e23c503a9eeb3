package app.core;

import androidx.lifecycle.Observer;

/** PrivacyViewModel2: the VPN tutorial visibility Result into vpnTutorialVisible. */
final class VisibilityObserver implements Observer {
    private final PrivacyViewModel2 viewModel;

    VisibilityObserver(PrivacyViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object it) {
        if (it instanceof Result.SuccessResult) {
            viewModel.vpnTutorialVisible.setValue((Boolean) ((Result.SuccessResult) it).data);
        }
    }
}
