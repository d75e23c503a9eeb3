package app.core;

import kotlin.Unit;

public final class ActivityGuard extends LiveTaskRunner {
    private final ActivityMonitor activityMonitor;

    public ActivityGuard(ActivityMonitor activityMonitor) {
        super();
        ArgumentChecks.read(activityMonitor, "activityMonitor");
        this.activityMonitor = activityMonitor;
    }

    @Override
    public final Object write(Object unit) {
        ArgumentChecks.read((Unit) unit, "parameters");
        this.activityMonitor.update();
        return Unit.INSTANCE;
    }
}
