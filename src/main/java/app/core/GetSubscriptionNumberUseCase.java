package app.core;

import kotlin.Unit;

/** The subscription number of the provisioned licence (about screen). */
public final class GetSubscriptionNumberUseCase extends LiveTaskRunner<Unit, String> {
    private final ServiceStateSource provisioning;

    public GetSubscriptionNumberUseCase(ServiceStateSource provisioning) {
        Preconditions2.checkNotNullParameter(provisioning, "provisioning");
        this.provisioning = provisioning;
    }

    @Override
    public final String execute(Unit parameters) {
        return this.provisioning.getSubscriptionNumber();
    }
}
