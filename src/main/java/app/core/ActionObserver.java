/*
 * Observer for the antivirus scan summary, registered in ProtectionStatusViewModel.observe, that
 * ignores the value and triggers a full status recomputation.
 */
package app.core;

import androidx.lifecycle.Observer;

final class ActionObserver<T> implements Observer {
    private ProtectionStatusViewModel viewModel;

    ActionObserver(ProtectionStatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object o) {
        ProtectionStatusViewModel.updateStatus(this.viewModel);
    }
}
