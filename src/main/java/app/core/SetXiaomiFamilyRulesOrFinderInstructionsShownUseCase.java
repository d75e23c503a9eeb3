package app.core;

import kotlin.Unit;

/** Stores whether the Xiaomi instructions for family rules / Finder have been shown. */
public final class SetXiaomiFamilyRulesOrFinderInstructionsShownUseCase extends LiveTaskRunner<Boolean, Unit> {
    private final SettingsStore2 settings;

    public SetXiaomiFamilyRulesOrFinderInstructionsShownUseCase(SettingsStore2 settings) {
        Preconditions2.checkNotNullParameter(settings, "settings");
        this.settings = settings;
    }

    @Override
    public final Unit execute(Boolean shown) {
        this.settings.setXiaomiFamilyRulesOrFinderInstructionsShownToUser(Boolean.TRUE.equals(shown));
        return Unit.INSTANCE;
    }
}
