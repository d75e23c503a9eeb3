/*
 * Forwards an analytics on/off event to the injected TelemetryReporter. execute does the work and
 * returns Unit, and post sends the event through the base class's two-argument execute with a new
 * MutableLiveData.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TrackingUseCase extends BaseUseCase {
    private final TelemetryReporter loggerHolder;

    public TrackingUseCase(TelemetryReporter tracking) {
        super();
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        this.loggerHolder = tracking;
    }

    @Override
    public final Object execute(Object params) {
        AnalyticsToggleEvent event = (AnalyticsToggleEvent) params;
        Intrinsics.checkNotNullParameter(event, "parameters");
        // Passes the event's flag straight through.
        loggerHolder.setEnabled(event.enabled);
        return Unit.INSTANCE;
    }

    /** Switches usage analytics on or off in the background (the settings screen's event). */
    public final void post(AnalyticsToggleEvent event) {
        // The new MutableLiveData is not kept by post, so this caller never observes the result.
        execute(event, new androidx.lifecycle.MutableLiveData());
    }
}
