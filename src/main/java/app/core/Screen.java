package app.core;

/** The navigation targets of the VPN unlock dialogs, named as their callers name them. */
public final class Screen {
    public static final ScreenView MAIN_STATUS_VIEW = ScreenView.MAIN_STATUS_VIEW;
    public static final ScreenView PRIVACY_PROTECTION_SETUP_FAILED = ScreenView.PRIVACY_PROTECTION_SETUP_FAILED;
    public static final ScreenView PRIVACY_PROTECTION_SETUP_SUCCEEDED = ScreenView.PRIVACY_PROTECTION_SETUP_SUCCEEDED;

    private Screen() {
    }
}
