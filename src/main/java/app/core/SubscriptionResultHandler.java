/*
 * Takes the provisioning result from the subscription token step and ends setup: SUCCESS moves the
 * coordinator's flow to FINISH_UI, and any other ProvisioningResult value moves it to ERROR.
 */
package app.core;

import app.core.SetupFlow.SetupStep;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SubscriptionResultHandler extends Lambda implements Function1 {
    private SubscriptionTokenObserver observer;

    @Override
    public final Object invoke(Object obj) {
        ProvisioningResult provisioningResult = (ProvisioningResult) obj;
        Preconditions2.checkNotNullParameter(provisioningResult, "");
        if (provisioningResult == ProvisioningResult.SUCCESS) {
            LoginCoordinator.flowOf(this.observer.coordinator).setValue(SetupStep.FINISH_UI);
        } else {
            LoginCoordinator.flowOf(this.observer.coordinator).setValue(SetupStep.ERROR);
        }
        return Unit.INSTANCE;
    }

    SubscriptionResultHandler(SubscriptionTokenObserver subscriptionTokenObserver) {
        super(1);
        this.observer = subscriptionTokenObserver;
    }
}
