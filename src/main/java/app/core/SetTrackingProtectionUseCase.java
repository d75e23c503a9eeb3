package app.core;

import kotlin.Unit;

/** Turns tracking protection on or off. */
public final class SetTrackingProtectionUseCase extends LiveTaskRunner<SetTrackingProtectionParams, Unit> {
    private final PrivacyRepository privacy;

    public SetTrackingProtectionUseCase(PrivacyRepository privacy) {
        Preconditions2.checkNotNullParameter(privacy, "privacy");
        this.privacy = privacy;
    }

    @Override
    public final Unit execute(SetTrackingProtectionParams parameters) {
        Preconditions2.checkNotNullParameter(parameters, "parameters");
        privacy.setTrackingProtection(parameters.active, parameters.userEnabled);
        return Unit.INSTANCE;
    }
}
