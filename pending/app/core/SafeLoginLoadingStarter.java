package app.core;

import app.core.SetupFlow.SetupStep;

final class SafeLoginLoadingStarter extends LambdaBase implements Function0 {
    private SafeLoginObserver observer;

    @Override
    public final Object invoke() {
        LoginCoordinator.flowOf(observer.coordinator).emit(SetupStep.LOADING_PAGE);
        return Unit.INSTANCE;
    }

    SafeLoginLoadingStarter(SafeLoginObserver safeLoginObserver) {
        super(0);
        this.observer = safeLoginObserver;
    }
}
