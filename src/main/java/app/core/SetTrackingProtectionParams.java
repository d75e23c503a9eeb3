package app.core;

/** Tracking protection on/off: the effective state and the user's choice. */
public final class SetTrackingProtectionParams {
    final boolean active;
    final boolean userEnabled;

    public SetTrackingProtectionParams(boolean active, boolean userEnabled) {
        this.active = active;
        this.userEnabled = userEnabled;
    }
}
