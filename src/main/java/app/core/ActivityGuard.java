/*
 * Wraps an ActivityMonitor as a LiveTaskRunner task whose execute call refreshes the monitor and
 * returns Unit.
 */
package app.core;

import kotlin.Unit;

public final class ActivityGuard extends LiveTaskRunner {
    private final ActivityMonitor activityMonitor;

    public ActivityGuard(ActivityMonitor activityMonitor) {
        super();
        Preconditions2.read(activityMonitor, "activityMonitor");
        this.activityMonitor = activityMonitor;
    }

    @Override
    public final Object execute(Object unit) {
        // The argument must be a Unit; any other type fails this cast before the monitor is
        // touched.
        Preconditions2.read((Unit) unit, "parameters");
        this.activityMonitor.update();
        return Unit.INSTANCE;
    }
}
