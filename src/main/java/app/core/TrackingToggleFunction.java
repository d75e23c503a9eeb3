/*
 * Writes its Boolean argument into the trackingToggle value of the view model, which it reaches
 * through the owning TrackingObserver.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class TrackingToggleFunction extends Lambda implements Function1 {
    private TrackingObserver observer;

    TrackingToggleFunction(TrackingObserver trackingObserver) {
        super(1);
        this.observer = trackingObserver;
    }

    @Override
    public final Object invoke(Object obj) {
        // The unboxing here means a null argument throws NullPointerException.
        boolean enabled = (Boolean) obj;
        this.observer.viewModel.trackingToggle.setValue(Boolean.valueOf(enabled));
        return Unit.INSTANCE;
    }
}
