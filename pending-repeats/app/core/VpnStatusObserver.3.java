/*
 * On each change it drops the new value and makes the held view model rerun updateStatus.
 */
package app.core;

final class VpnStatusObserver<T> implements Observer3 {
    private ProtectionStatusViewModel viewModel;

    VpnStatusObserver(ProtectionStatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object o) {
        ProtectionStatusViewModel.updateStatus(this.viewModel);
    }
}
