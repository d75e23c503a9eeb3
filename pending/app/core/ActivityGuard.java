package app.core;

public final class ActivityGuard extends LiveTaskRunner {
    private final ActivityMonitor activityMonitor;

    public ActivityGuard(ActivityMonitor activityMonitor) {
        super();
        ArgumentChecks.read(activityMonitor, "activityMonitor");
        this.activityMonitor = activityMonitor;
    }

    @Override
    public final Object write(Object unit) {
        ArgumentChecks.read((EmptyValue) unit, "parameters");
        this.activityMonitor.update();
        return EmptyValue.INSTANCE;
    }
}
