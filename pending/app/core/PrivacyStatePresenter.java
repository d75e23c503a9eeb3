package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Presents the privacy protection state.
 */
public final class PrivacyStatePresenter extends RequestProcessor {
    private final PrivacyStore privacy;
    private final ConfigSource buildConfig;

    @Override
    public final void run(Object parameters) {
        process((Unit) parameters);
    }

    public PrivacyStatePresenter(PrivacyStore privacy, ConfigSource buildConfig) {
        Intrinsics.checkNotNullParameter(privacy, "privacy");
        Intrinsics.checkNotNullParameter(buildConfig, "buildConfiguration");
        this.privacy = privacy;
        this.buildConfig = buildConfig;
    }

    public final void process(Unit parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        this.liveState.addSource(this.privacy.getStateLiveData(), value ->
                getLiveState(this).setValue(new Result.SuccessResult(computeState(this))));
        this.liveState.addSource(this.privacy.getStatusLiveData(), value ->
                getLiveState(this).setValue(new Result.SuccessResult(computeState(this))));
    }

    public static final MediatorLiveData getLiveState(PrivacyStatePresenter presenter) {
        return presenter.liveState;
    }

    public static final ProvisioningState computeState(PrivacyStatePresenter presenter) {
        ProvisioningState state;
        if (presenter.buildConfig.isEnabled(ProtectionModule.PRIVACY)
                && presenter.privacy.isActive()) {
            Object value = presenter.privacy.getStateLiveData().mData;
            state = Intrinsics.areEqual((Boolean) (value == LiveData.NOT_SET ? null : value), Boolean.TRUE) ? ProvisioningState.ACTIVE
                    : presenter.privacy.canProvision() ? ProvisioningState.PROVISIONED : ProvisioningState.AVAILABLE;
        } else {
            state = ProvisioningState.NOT_AVAILABLE;
        }
        return state;
    }
}
