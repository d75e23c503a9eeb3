package app.core;

public final class VersionHolder {
    /**
     * Starts at 1 for every new instance, and callers can change it.
     */
    public int version;

    public VersionHolder() {
        this.version = 1;
    }
}
