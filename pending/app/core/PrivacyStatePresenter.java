package app.core;

import androidx.lifecycle.LiveData;

/**
 * Presents the privacy protection state.
 */
public final class PrivacyStatePresenter extends RequestProcessor {
    private final PrivacyStore privacy;
    private final ConfigSource buildConfig;

    @Override
    public final void run(Object parameters) {
        process((RequestParams) parameters);
    }

    public PrivacyStatePresenter(PrivacyStore privacy, ConfigSource buildConfig) {
        Preconditions.checkNotNullParameter(privacy, "privacy");
        Preconditions.checkNotNullParameter(buildConfig, "buildConfiguration");
        this.privacy = privacy;
        this.buildConfig = buildConfig;
    }

    public final void process(RequestParams parameters) {
        Preconditions.checkNotNullParameter(parameters, "parameters");
        this.liveState.addSource(this.privacy.getStateLiveData(), value ->
                getLiveState(this).setValue(new Result.SuccessResult(computeState(this))));
        this.liveState.addSource(this.privacy.getStatusLiveData(), value ->
                getLiveState(this).setValue(new Result.SuccessResult(computeState(this))));
    }

    public static final StateLiveData getLiveState(PrivacyStatePresenter presenter) {
        return presenter.liveState;
    }

    public static final ProvisioningState computeState(PrivacyStatePresenter presenter) {
        ProvisioningState state;
        if (presenter.buildConfig.isEnabled(ProtectionModule.PRIVACY)
                && presenter.privacy.isActive()) {
            Object value = presenter.privacy.getStateLiveData().mData;
            state = Preconditions.areEqual((Boolean) (value == LiveData.NOT_SET ? null : value), Boolean.TRUE) ? ProvisioningState.ACTIVE
                    : presenter.privacy.canProvision() ? ProvisioningState.PROVISIONED : ProvisioningState.AVAILABLE;
        } else {
            state = ProvisioningState.NOT_AVAILABLE;
        }
        return state;
    }
}
