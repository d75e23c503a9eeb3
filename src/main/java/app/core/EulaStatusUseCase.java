/*
 * Use case that returns the EULA version LiveData from ProtectionStatus, so callers observe the
 * value; the Unit argument only passes a null check.
 */
package app.core;

import kotlin.Unit;

public final class EulaStatusUseCase extends LiveTaskRunner {
    private final ProtectionStatus protectionStatus;

    @Override
    public final Object execute(Object arg) {
        Unit parameters = (Unit) arg;
        Preconditions2.checkNotNullParameter(parameters, "parameters");
        return protectionStatus.getEulaVersionLiveData();
    }

    public EulaStatusUseCase(ProtectionStatus eula) {
        Preconditions2.checkNotNullParameter(eula, "eula");
        protectionStatus = eula;
    }
}
