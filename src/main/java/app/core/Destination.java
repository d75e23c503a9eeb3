package app.core;

/** The navigation targets of the scan details screens, named as their callers name them. */
public final class Destination {
    public static final ScreenView AV_INFECTION_DETAILS_DIALOG = ScreenView.AV_INFECTION_DETAILS_DIALOG;

    private Destination() {
    }
}
