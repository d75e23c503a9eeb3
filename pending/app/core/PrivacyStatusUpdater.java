package app.core;

final class PrivacyStatusUpdater extends LambdaBase implements Callback1 {
    private ConnectionStatusObserver observer;

    PrivacyStatusUpdater(ConnectionStatusObserver observer) {
        super(1);
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object obj) {
        Preconditions2.checkNotNullParameter((ConnectionState) obj, "");
        PrivacyStatusViewModel.getLiveData(this.observer.viewModel).setValue(new Result.SuccessResult(Boolean.valueOf(PrivacyStatusViewModel.getPrivacy(this.observer.viewModel).isPrivacyEnabled())));
        return UnitValue.INSTANCE;
    }
}
