/*
 * Observer that ignores the value it receives and asks ProtectionStatusViewModel to recompute its
 * whole status.
 */
package app.core;

final class SubscriptionObserver<T> implements Observer3 {
    private ProtectionStatusViewModel viewModel;

    SubscriptionObserver(ProtectionStatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object o) {
        ProtectionStatusViewModel.updateStatus(this.viewModel);
    }
}
