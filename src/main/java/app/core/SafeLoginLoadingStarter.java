/*
 * No-argument callback for the Result seen by SafeLoginObserver. It moves the coordinator's flow
 * to LOADING_PAGE and returns Unit, reaching the coordinator through its observer.
 */
package app.core;

import app.core.SetupFlow.SetupStep;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SafeLoginLoadingStarter extends Lambda implements Function0 {
    private SafeLoginObserver observer;

    @Override
    public final Object invoke() {
        LoginCoordinator.flowOf(observer.coordinator).setValue(SetupStep.LOADING_PAGE);
        return Unit.INSTANCE;
    }

    SafeLoginLoadingStarter(SafeLoginObserver safeLoginObserver) {
        super(0);
        this.observer = safeLoginObserver;
    }
}
