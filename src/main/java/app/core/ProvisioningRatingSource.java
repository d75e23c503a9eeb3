/*
 * Task that reports, as a Boolean, whether the provisioning source has subscription state; the
 * Unit input is ignored, and the check runs again on each execute.
 */
package app.core;

import kotlin.Unit;

public final class ProvisioningRatingSource extends LiveTaskRunner<Unit, Boolean> {
    private final ServiceStateSource provisioning;

    public ProvisioningRatingSource(ServiceStateSource serviceStateSource) {
        Preconditions2.read(serviceStateSource, "provisioning");
        this.provisioning = serviceStateSource;
    }

    @Override
    public final Boolean execute(Unit unit) {
        return Boolean.valueOf(this.provisioning.hasSubscriptionState());
    }
}
