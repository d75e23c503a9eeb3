package app.core;

import androidx.lifecycle.Observer;

final class StatusRefreshObserver<T> implements Observer {
    private ProtectionStatusViewModel viewModel;

    StatusRefreshObserver(ProtectionStatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object o) {
        ProtectionStatusViewModel.updateStatus(this.viewModel);
    }
}
