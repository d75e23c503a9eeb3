/*
 * Observer for the privacy view model's chromeLiteModeFlag source, which ignores the value and
 * makes the view model recompute its status.
 */
package app.core;

import androidx.lifecycle.Observer;

final class PrivacyStatusObserver<T> implements Observer {
    private ProtectionStatusViewModel viewModel;

    PrivacyStatusObserver(ProtectionStatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object o) {
        ProtectionStatusViewModel.updateStatus(this.viewModel);
    }
}
