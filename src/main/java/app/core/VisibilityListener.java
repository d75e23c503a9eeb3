package app.core;

/**
 * Notified when shown. isVisible lets callers query the current visibility state.
 */
public interface VisibilityListener {
    void onShown();
    boolean isVisible();
}
