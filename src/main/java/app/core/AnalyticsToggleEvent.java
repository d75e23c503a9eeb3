package app.core;

/** The user switched usage analytics on or off. */
public final class AnalyticsToggleEvent {
    public final boolean enabled;

    public AnalyticsToggleEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
