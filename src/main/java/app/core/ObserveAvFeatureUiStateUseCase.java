/*
 * Publishes the antivirus feature's provisioning state into the inherited MediatorLiveData state.
 * observe subscribes to the ScanStore's active-state LiveData. On each change, featureState
 * recomputes the state from the build configuration and the store, and the result is set as a
 * success. The emitted value is always recalculated rather than taken from the changed value.
 */
package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class ObserveAvFeatureUiStateUseCase extends BaseViewModel {
    private final ScanStore antiVirus;
    private final ConfigSource buildConfiguration;

    @Override
    public final void execute(Object obj) {
        observe((Unit) obj);
    }

    public ObserveAvFeatureUiStateUseCase(ScanStore scanStore, ConfigSource buildConfiguration) {
        Intrinsics.checkNotNullParameter(scanStore, "antiVirus");
        Intrinsics.checkNotNullParameter(buildConfiguration, "buildConfiguration");
        this.antiVirus = scanStore;
        this.buildConfiguration = buildConfiguration;
    }

    /**
     * Call this once per instance: a second call adds a new observer on the same source, and
     * MediatorLiveData rejects that with IllegalArgumentException.
     */
    public final void observe(Unit parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        ObserveAvFeatureUiStateUseCase owner = this;
        state.addSource(this.antiVirus.getActiveState(), new Observer() {
            @Override
            public final void onChanged(Object value) {
                ObserveAvFeatureUiStateUseCase.stateOf(owner)
                        .setValue(new Result.SuccessResult(ObserveAvFeatureUiStateUseCase.featureState(owner)));
            }
        });
    }

    public static final MediatorLiveData stateOf(ObserveAvFeatureUiStateUseCase useCase) {
        return useCase.state;
    }

    public static final ProvisioningState featureState(ObserveAvFeatureUiStateUseCase useCase) {
        ProvisioningState featureState;
        // The checks run in order. A disabled feature gives NOT_AVAILABLE; otherwise an active
        // value of TRUE gives ACTIVE, a provisioned store gives PROVISIONED, and anything else
        // gives AVAILABLE. A null active value counts as inactive, so a null value with a
        // provisioned store yields PROVISIONED.
        if (!useCase.buildConfiguration.isFeatureEnabled(ProtectionModule.ANTIVIRUS)) {
            featureState = ProvisioningState.NOT_AVAILABLE;
        } else {
            Object active = useCase.antiVirus.getActiveState().getValue();
            featureState = Intrinsics.areEqual((Boolean) active, Boolean.TRUE)
                    ? ProvisioningState.ACTIVE
                    : useCase.antiVirus.isProvisioned() ? ProvisioningState.PROVISIONED
                    : ProvisioningState.AVAILABLE;
        }
        return featureState;
    }
}
