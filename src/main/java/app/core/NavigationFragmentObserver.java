package app.core;

/**
 * Implemented by the host activity: screens tell it when they need it to move on or to refresh
 * what it shows for them.
 */
public interface NavigationFragmentObserver {
    /** The screen has finished and the host should navigate up from it. */
    void onNavigationNeeded();

    /** The screen saved its changes. */
    void onSaved();

    /** The screen's host state (toolbar, action view) changed and should be read again. */
    void navigateTo(BaseScreenFragment fragment);
}
