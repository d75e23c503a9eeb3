package app.core;

final class LastUpdatedObserver<T> implements Observer3 {
    private TrafficProtectionFragment fragment;

    LastUpdatedObserver(TrafficProtectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        TrafficProtectionFragment.updateLastUpdated(this.fragment);
    }
}
