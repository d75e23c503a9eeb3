package app.core;

final class TrackingToggleFunction extends LambdaBase implements Function1 {
    private TrackingObserver observer;

    TrackingToggleFunction(TrackingObserver trackingObserver) {
        super(1);
        this.observer = trackingObserver;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean enabled = (Boolean) obj;
        this.observer.viewModel.trackingToggle.setValue(Boolean.valueOf(enabled));
        return Unit.INSTANCE;
    }
}
