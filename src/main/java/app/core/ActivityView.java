package app.core;

/** The navigation targets of the background-restriction notifier, named as its callers name them. */
public final class ActivityView {
    public static final ScreenView ERROR_BACKGROUND_RESTRICTED = ScreenView.ERROR_BACKGROUND_RESTRICTED;

    private ActivityView() {
    }
}
