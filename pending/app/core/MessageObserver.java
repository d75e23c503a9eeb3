package app.core;

final class MessageObserver<T> implements Observer3 {
    private ProtectionStatusViewModel viewModel;

    MessageObserver(ProtectionStatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object o) {
        ProtectionStatusViewModel.updateStatus(this.viewModel);
    }
}
