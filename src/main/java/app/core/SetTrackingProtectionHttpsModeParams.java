package app.core;

/** Tracking protection HTTPS mode on/off: the effective state and the user's choice. */
public final class SetTrackingProtectionHttpsModeParams {
    final boolean active;
    final boolean userEnabled;

    public SetTrackingProtectionHttpsModeParams(boolean active, boolean userEnabled) {
        this.active = active;
        this.userEnabled = userEnabled;
    }
}
