package app.core;

import kotlin.Unit;

/** Stores whether the Huawei ultra power saving introduction has been shown. */
public final class SetHuaweiUltraPowerIntroductionShownUseCase extends LiveTaskRunner<Boolean, Unit> {
    private final SettingsStore2 settings;

    public SetHuaweiUltraPowerIntroductionShownUseCase(SettingsStore2 settings) {
        Preconditions2.checkNotNullParameter(settings, "settings");
        this.settings = settings;
    }

    @Override
    public final Unit execute(Boolean shown) {
        this.settings.setHuaweiUltraPowerIntroductionShowToUser(Boolean.TRUE.equals(shown));
        return Unit.INSTANCE;
    }
}
