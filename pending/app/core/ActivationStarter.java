package app.core;

import app.core.SetupFlow.SetupStep;

final class ActivationStarter extends LambdaBase implements Function0 {
    private ActivationResultObserver observer;

    @Override
    public final Object invoke() {
        LoginCoordinator.flowOf(observer.coordinator).emit(SetupStep.START_ACTIVATION);
        return Unit.INSTANCE;
    }

    ActivationStarter(ActivationResultObserver activationResultObserver) {
        super(0);
        this.observer = activationResultObserver;
    }
}
