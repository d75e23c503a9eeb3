package app.core;

/**
 * Build switches of the app. DEBUG makes a few "cannot happen" branches fail fast.
 */
public final class BuildFlags {
    public static final boolean DEBUG = false;

    private BuildFlags() {
    }
}
