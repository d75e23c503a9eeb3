package app.core;

import kotlin.Unit;

/** Stores whether the VPN tutorial of start-up has been shown (read back by StartupStateResolver). */
public final class SetVpnTutorialShownUseCase extends LiveTaskRunner<Boolean, Unit> {
    private final SettingsStore2 settings;

    public SetVpnTutorialShownUseCase(SettingsStore2 settings) {
        Preconditions2.checkNotNullParameter(settings, "settings");
        this.settings = settings;
    }

    @Override
    public final Unit execute(Boolean shown) {
        this.settings.setVpnTutorialSeen(Boolean.TRUE.equals(shown));
        return Unit.INSTANCE;
    }
}
