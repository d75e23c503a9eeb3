package app.core;

/** Whether in-app push messages are shown (SetShouldShowInAppPushMessagesUseCase). */
public final class PermissionChecker {
    private final SettingsStore2 settings;

    public PermissionChecker(SettingsStore2 settings) {
        Preconditions2.checkNotNullParameter(settings, "settings");
        this.settings = settings;
    }

    public final void setShouldShowInAppPushMessages(boolean show) {
        this.settings.setShouldShowInAppPushMessages(show);
    }

    /** The settings screen's name. */
    public final void setEnabled(boolean show) {
        setShouldShowInAppPushMessages(show);
    }
}
