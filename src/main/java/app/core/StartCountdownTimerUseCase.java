package app.core;

import kotlin.Unit;

/** Starts the protection log countdown (observeProtectionLogCountdownUseCase reports it). */
public final class StartCountdownTimerUseCase extends LiveTaskRunner<Unit, Unit> {
    private final PrivacyRepository privacy;

    public StartCountdownTimerUseCase(PrivacyRepository privacy) {
        Preconditions2.checkNotNullParameter(privacy, "privacy");
        this.privacy = privacy;
    }

    @Override
    public final Unit execute(Unit parameters) {
        privacy.startCountdownTimer();
        return Unit.INSTANCE;
    }
}
