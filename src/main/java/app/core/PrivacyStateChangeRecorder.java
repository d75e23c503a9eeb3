/*
 * Turns privacy on or off in the repository from a Boolean parameter, then hands the same value to
 * the timestamp use case, and returns Unit. The repository is updated before the timestamp is
 * written.
 */
package app.core;

import kotlin.Unit;

public final class PrivacyStateChangeRecorder extends LiveTaskRunner {
    private final PrivacyRepository privacy;
    private final WritePrivacyStateChangeTimestampToCosmosUseCase writeTimestamp;

    @Override
    public final Object execute(Object parameters) {
        // The unboxing cast throws on null or on a non-Boolean argument, before either dependency
        // is called.
        boolean enabled = (Boolean) parameters;
        // The current state is read but not used.
        Object currentState = this.privacy.getStateLiveData().getValue();
        this.privacy.setTurnedOn(enabled);
        // Runs after setTurnedOn, so the timestamp is written with the value just applied.
        this.writeTimestamp.invoke(enabled);
        return Unit.INSTANCE;
    }

    public PrivacyStateChangeRecorder(PrivacyRepository privacy, WritePrivacyStateChangeTimestampToCosmosUseCase writePrivacyStateChangeTimestampToCosmosUseCase) {
        super();
        Preconditions2.checkNotNull(privacy, "privacy");
        Preconditions2.checkNotNull(writePrivacyStateChangeTimestampToCosmosUseCase, "writePrivacyStateChangeTimestampToCosmosUseCase");
        this.privacy = privacy;
        this.writeTimestamp = writePrivacyStateChangeTimestampToCosmosUseCase;
    }

}
