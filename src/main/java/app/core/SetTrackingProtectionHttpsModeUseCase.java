package app.core;

import kotlin.Unit;

/** Turns tracking protection's HTTPS mode on or off. */
public final class SetTrackingProtectionHttpsModeUseCase extends LiveTaskRunner<SetTrackingProtectionHttpsModeParams, Unit> {
    private final PrivacyRepository privacy;

    public SetTrackingProtectionHttpsModeUseCase(PrivacyRepository privacy) {
        Preconditions2.checkNotNullParameter(privacy, "privacy");
        this.privacy = privacy;
    }

    @Override
    public final Unit execute(SetTrackingProtectionHttpsModeParams parameters) {
        Preconditions2.checkNotNullParameter(parameters, "parameters");
        privacy.setTrackingProtectionHttpsMode(parameters.active, parameters.userEnabled);
        return Unit.INSTANCE;
    }
}
