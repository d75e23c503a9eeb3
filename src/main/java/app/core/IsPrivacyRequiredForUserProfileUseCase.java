package app.core;

import kotlin.Unit;

/**
 * Whether the current profile must keep privacy protection (VPN) on: a child's profile does (the
 * family rules need it), so its VPN tutorial offers no skip.
 */
public final class IsPrivacyRequiredForUserProfileUseCase extends LiveTaskRunner<Unit, Boolean> {
    private final SettingsStore2 settings;

    public IsPrivacyRequiredForUserProfileUseCase(SettingsStore2 settings) {
        Preconditions2.checkNotNullParameter(settings, "settings");
        this.settings = settings;
    }

    @Override
    public final Boolean execute(Unit parameters) {
        return this.settings.isSafeUserProfileTypeChild();
    }
}
