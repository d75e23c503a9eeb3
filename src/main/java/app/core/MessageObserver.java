/*
 * Observer for the privacy connection state, registered in observe, that ignores the value and
 * rebuilds the protection status from scratch.
 */
package app.core;

import androidx.lifecycle.Observer;

final class MessageObserver<T> implements Observer {
    private ProtectionStatusViewModel viewModel;

    MessageObserver(ProtectionStatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object o) {
        ProtectionStatusViewModel.updateStatus(this.viewModel);
    }
}
