/*
 * Use case run with a Unit argument. It starts the EULA worker through ProtectionStatus, then
 * invokes the startup resolver with TRUE to advance to the next launch target, and returns Unit.
 */
package app.core;

import kotlin.Unit;

public final class EulaAcceptAndAdvanceUseCase extends LiveTaskRunner {
    private final ProtectionStatus protectionStatus;
    private final StartupStateResolver startupStateResolver;

    @Override
    public final Object execute(Object arg) {
        Unit parameters = (Unit) arg;
        Preconditions2.checkNotNullParameter(parameters, "parameters");
        // The worker is started before the resolver is invoked, so advancing happens only after
        // this call returns.
        protectionStatus.initEulaWorker();
        startupStateResolver.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public EulaAcceptAndAdvanceUseCase(ProtectionStatus eula, StartupStateResolver advanceToNextLaunchTargetUseCase) {
        Preconditions2.checkNotNullParameter(eula, "eula");
        Preconditions2.checkNotNullParameter(advanceToNextLaunchTargetUseCase, "advanceToNextLaunchTargetUseCase");
        protectionStatus = eula;
        startupStateResolver = advanceToNextLaunchTargetUseCase;
    }
}
