package app.core;

final class PrivacyStatusObserver<T> implements Observer3 {
    private ProtectionStatusViewModel viewModel;

    PrivacyStatusObserver(ProtectionStatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object o) {
        ProtectionStatusViewModel.updateStatus(this.viewModel);
    }
}
