/*
 * Task that reports whether telemetry is enabled by delegating to the reporter given at
 * construction, after checking that its argument is a non-null kotlin Unit.
 */
package app.core;

import kotlin.Unit;

public final class TrackingProvider extends LiveTaskRunner {

    private final TelemetryReporter telemetryReporter;

    public TrackingProvider(TelemetryReporter tracking) {
        Preconditions2.requireNotNull(tracking, "tracking");
        telemetryReporter = tracking;
    }

    @Override
    public final Object execute(Object parameters) {
        Preconditions2.requireNotNull((Unit) parameters, "parameters");
        return telemetryReporter.isEnabled();
    }

}
