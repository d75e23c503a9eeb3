package app.core;

import kotlin.Unit;

/**
 * Whether a newer EULA than the accepted one waits for approval (EulaManager's eulaChanged), as a
 * {@link Boolean} (StartupStateResolver's isUpdatedEulaPendingApprovalUseCase).
 */
public final class EulaAcceptedCheck
        extends LiveTaskRunner<Unit, Boolean> {
    public EulaAcceptedCheck(final ProtectionStatus eula) {
        Preconditions2.requireParam(eula, "eula");

        this.protectionStatus = eula;
    }

    /**
     * Never returns null. An unset value maps to false, so callers can unbox the result directly.
     */
    @Override
    public Boolean execute(final Unit parameters) {
        Preconditions2.requireParam(parameters, "parameters");

        // an unread state means no newer EULA waits
        final Boolean result =
                (Boolean) this.protectionStatus
                        .getEulaVersionLiveData()
                        .getValue();

        return result != null ? result : false;
    }

    private final ProtectionStatus protectionStatus;
}
