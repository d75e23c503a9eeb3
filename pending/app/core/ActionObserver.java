package app.core;

final class ActionObserver<T> implements Observer3 {
    private ProtectionStatusViewModel viewModel;

    ActionObserver(ProtectionStatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object o) {
        ProtectionStatusViewModel.updateStatus(this.viewModel);
    }
}
