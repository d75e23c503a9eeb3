package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;
import okhttp3.Headers;
import androidx.lifecycle.Observer;

public final class ObserveAvFeatureUiStateUseCase extends BaseViewModel {
    private final ScanStore antiVirus;
    private final BuildConfiguration buildConfiguration;

    @Override
    public final void execute(Object obj) {
        observe((Unit) obj);
    }

    public ObserveAvFeatureUiStateUseCase(ScanStore scanStore, BuildConfiguration buildConfiguration) {
        Headers.checkNotNullParameter(scanStore, "antiVirus");
        Headers.checkNotNullParameter(buildConfiguration, "buildConfiguration");
        this.antiVirus = scanStore;
        this.buildConfiguration = buildConfiguration;
    }

    public final void observe(Unit parameters) {
        Headers.checkNotNullParameter(parameters, "parameters");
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

    public static final AvFeatureState featureState(ObserveAvFeatureUiStateUseCase useCase) {
        AvFeatureState featureState;
        if (!useCase.buildConfiguration.isFeatureEnabled(BuildFeature.ANTIVIRUS)) {
            featureState = AvFeatureState.NOT_AVAILABLE;
        } else {
            Object active = useCase.antiVirus.getActiveState().mData;
            featureState = Headers.areEqual((Boolean) (active == LiveData.NOT_SET ? null : active), Boolean.TRUE)
                    ? AvFeatureState.ACTIVE
                    : useCase.antiVirus.isProvisioned() ? AvFeatureState.PROVISIONED
                    : AvFeatureState.AVAILABLE;
        }
        return featureState;
    }
}
