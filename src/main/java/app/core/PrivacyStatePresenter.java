/*
 * Publishes a ProvisioningState as a success Result on the inherited MediatorLiveData. process
 * registers the repository's state and availability LiveData as sources, and any change from
 * either one recomputes the whole state from current values in computeState.
 */
package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Presents the privacy protection state.
 */
public final class PrivacyStatePresenter extends RequestProcessor {
    private final PrivacyRepository privacy;
    private final ConfigSource buildConfig;

    @Override
    public final void execute(Object parameters) {
        // A non-Unit argument fails the cast with ClassCastException.
        process((Unit) parameters);
    }

    public PrivacyStatePresenter(PrivacyRepository privacy, ConfigSource buildConfig) {
        Intrinsics.checkNotNullParameter(privacy, "privacy");
        Intrinsics.checkNotNullParameter(buildConfig, "buildConfiguration");
        this.privacy = privacy;
        this.buildConfig = buildConfig;
    }

    public final void process(Unit parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        // Each call adds fresh lambdas, and MediatorLiveData rejects a source re-added with a
        // different observer, so process must run only once per presenter.
        this.liveData.addSource(this.privacy.getStateLiveData(), value ->
                getLiveState(this).setValue(new Result.SuccessResult(computeState(this))));
        this.liveData.addSource(this.privacy.availableState(), value ->
                getLiveState(this).setValue(new Result.SuccessResult(computeState(this))));
    }

    public static final MediatorLiveData getLiveState(PrivacyStatePresenter presenter) {
        return presenter.liveData;
    }

    public static final ProvisioningState computeState(PrivacyStatePresenter presenter) {
        ProvisioningState state;
        // When the feature is disabled or privacy is unavailable, the result is NOT_AVAILABLE
        // whatever the state value is.
        if (presenter.buildConfig.isFeatureEnabled(ProtectionModule.PRIVACY)
                && presenter.privacy.isAvailable()) {
            Object value = presenter.privacy.getStateLiveData().getValue();
            // Only Boolean.TRUE gives ACTIVE. A null or false value falls through to PROVISIONED
            // when provisioned, and to AVAILABLE otherwise.
            state = Intrinsics.areEqual((Boolean) value, Boolean.TRUE) ? ProvisioningState.ACTIVE
                    : presenter.privacy.isProvisioned() ? ProvisioningState.PROVISIONED : ProvisioningState.AVAILABLE;
        } else {
            state = ProvisioningState.NOT_AVAILABLE;
        }
        return state;
    }
}
