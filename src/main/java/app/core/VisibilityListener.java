package app.core;

/**
 * Notified when shown. isVisible lets callers query the current visibility state.
 */
public interface VisibilityListener {
    /** Acts on the state (DefaultBrowserChecker: asks the user to pick the default browser). */
    void perform();
    boolean isVisible();
}
