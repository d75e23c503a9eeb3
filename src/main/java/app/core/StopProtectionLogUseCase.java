package app.core;

import kotlin.Unit;

/** Turns the 24-hour protection log off. */
public final class StopProtectionLogUseCase extends LiveTaskRunner<Unit, Unit> {
    private final PrivacyRepository privacy;

    public StopProtectionLogUseCase(PrivacyRepository privacy) {
        Preconditions2.checkNotNullParameter(privacy, "privacy");
        this.privacy = privacy;
    }

    @Override
    public final Unit execute(Unit parameters) {
        privacy.stopProtectionLog();
        return Unit.INSTANCE;
    }
}
