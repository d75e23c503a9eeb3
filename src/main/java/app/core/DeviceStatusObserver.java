package app.core;

import androidx.lifecycle.Observer;

/** Recomputes the combined protection status when the VPN's error state changes. */
final class DeviceStatusObserver<T> implements Observer {
    private ProtectionStatusViewModel viewModel;

    DeviceStatusObserver(ProtectionStatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object o) {
        ProtectionStatusViewModel.updateStatus(this.viewModel);
    }
}
