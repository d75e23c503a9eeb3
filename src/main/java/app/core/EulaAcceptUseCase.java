/*
 * Use case that records acceptance of the latest EULA through ProtectionStatus when run with a
 * Unit argument, and returns Unit.
 */
package app.core;

import kotlin.Unit;

public final class EulaAcceptUseCase extends LiveTaskRunner {
    private final ProtectionStatus protectionStatus;

    @Override
    public final Object execute(Object arg) {
        Unit parameters = (Unit) arg;
        Preconditions2.checkNotNullParameter(parameters, "parameters");
        protectionStatus.acceptLatestEula();
        return Unit.INSTANCE;
    }

    public EulaAcceptUseCase(ProtectionStatus eula) {
        Preconditions2.checkNotNullParameter(eula, "eula");
        protectionStatus = eula;
    }
}
