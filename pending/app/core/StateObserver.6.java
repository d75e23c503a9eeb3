package app.core;

final class StateObserver<T> implements Observer3 {
    private ProtectionStatusViewModel viewModel;

    StateObserver(ProtectionStatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object o) {
        ProtectionStatusViewModel.updateStatus(this.viewModel);
    }
}
