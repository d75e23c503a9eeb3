/*
 * A no-argument callback that moves the coordinator's setup flow to START_ACTIVATION and returns
 * Unit, reaching the coordinator through the observer it was built with.
 */
package app.core;

import app.core.SetupFlow.SetupStep;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ActivationStarter extends Lambda implements Function0 {
    private ActivationResultObserver observer;

    @Override
    public final Object invoke() {
        LoginCoordinator.flowOf(observer.coordinator).setValue(SetupStep.START_ACTIVATION);
        return Unit.INSTANCE;
    }

    ActivationStarter(ActivationResultObserver activationResultObserver) {
        // Arity 0 tells the Kotlin Lambda base that this is a Function0.
        super(0);
        this.observer = activationResultObserver;
    }
}
