package app.core;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

/** Whether the custom terms shown with the EULA are accepted, as it changes. */
public final class ObserveCustomTermAcceptedUseCase extends LiveTaskRunner<Unit, LiveData<Boolean>> {
    private final ProtectionStatus eula;

    public ObserveCustomTermAcceptedUseCase(ProtectionStatus eula) {
        Preconditions2.checkNotNullParameter(eula, "eula");
        this.eula = eula;
    }

    @Override
    public final LiveData<Boolean> execute(Unit parameters) {
        return this.eula.getCustomTermAcceptance();
    }
}
