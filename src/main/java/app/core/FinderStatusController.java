/*
 * Derives a ProvisioningState for the finder and publishes it as a success Result each time the
 * finder's enabled state changes. execute subscribes a FinderStatusObserver to finderEnabledState.
 * The observer calls getState, which combines the FINDER feature flag from configSource with the
 * enabled value and finder.isAvailable.
 */
package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;

public final class FinderStatusController extends RequestProcessor<Unit, ProvisioningState> {
    private final FinderController2 finder;
    private final ConfigSource configSource;

    @Override
    public final void execute(Unit parameters) {
        Preconditions2.checkParameter(parameters, "parameters");
        liveData.addSource(finder.finderEnabledState(), new FinderStatusObserver(this));
    }

    public FinderStatusController(FinderController2 finder, ConfigSource buildConfiguration) {
        Preconditions2.checkParameter(finder, "finder");
        Preconditions2.checkParameter(buildConfiguration, "buildConfiguration");
        this.finder = finder;
        this.configSource = buildConfiguration;
    }

    public static final MediatorLiveData<Result<ProvisioningState>> getLiveData(FinderStatusController controller) {
        return controller.liveData;
    }

    /**
     * Checks run in order: feature off gives NOT_AVAILABLE, enabled value TRUE gives ACTIVE,
     * otherwise isAvailable picks PROVISIONED or AVAILABLE. Example: feature on, value still null,
     * isAvailable true, so areEqual(null, TRUE) is false and the result is PROVISIONED.
     */
    public static final ProvisioningState getState(FinderStatusController controller) {
        ProvisioningState state;
        if (!controller.configSource.isFeatureEnabled(ProtectionModule.FINDER)) {
            state = ProvisioningState.NOT_AVAILABLE;
        } else {
            // current finder value, null while none has been set
            Object value = controller.finder.finderEnabledState().getValue();
            state = Preconditions2.areEqual((Boolean) value, Boolean.TRUE) ? ProvisioningState.ACTIVE
                    : controller.finder.isAvailable() ? ProvisioningState.PROVISIONED : ProvisioningState.AVAILABLE;
        }
        return state;
    }
}
