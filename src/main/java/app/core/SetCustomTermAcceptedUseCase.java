package app.core;

import kotlin.Unit;

/** Records whether the user accepted the custom terms shown with the EULA. */
public final class SetCustomTermAcceptedUseCase extends LiveTaskRunner<Boolean, Unit> {
    private final ProtectionStatus eula;

    public SetCustomTermAcceptedUseCase(ProtectionStatus eula) {
        Preconditions2.checkNotNullParameter(eula, "eula");
        this.eula = eula;
    }

    @Override
    public final Unit execute(Boolean accepted) {
        this.eula.setCustomTermAcceptance(accepted);
        return Unit.INSTANCE;
    }
}
