package app.core;

import kotlin.Unit;

/**
 * Turns privacy protection (the VPN switch) over: on when it is off, off when it is on, through
 * setPrivacyTurnOnUseCase (which also records the change).
 */
public final class TogglePrivacyUseCase extends LiveTaskRunner<Unit, Unit> {
    private final PrivacyRepository privacy;
    private final PrivacyStateChangeRecorder setPrivacyTurnOnUseCase;

    public TogglePrivacyUseCase(PrivacyRepository privacy, PrivacyStateChangeRecorder setPrivacyTurnOnUseCase) {
        Preconditions2.checkNotNullParameter(privacy, "privacy");
        Preconditions2.checkNotNullParameter(setPrivacyTurnOnUseCase, "setPrivacyTurnOnUseCase");
        this.privacy = privacy;
        this.setPrivacyTurnOnUseCase = setPrivacyTurnOnUseCase;
    }

    @Override
    public final Unit execute(Unit parameters) {
        Preconditions2.checkNotNullParameter(parameters, "parameters");
        boolean turnedOn = Boolean.TRUE.equals(privacy.getStateLiveData().getValue());
        setPrivacyTurnOnUseCase.execute(!turnedOn);
        return Unit.INSTANCE;
    }
}
