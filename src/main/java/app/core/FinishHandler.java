/*
 * Takes a Unit payload and ends setup: the coordinator's flow goes to FINISH_UI, and then its
 * finished signal is set to true.
 */
package app.core;

import app.core.SetupFlow.SetupStep;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FinishHandler extends Lambda implements Function1 {
    private ActivationResultObserver observer;

    @Override
    public final Object invoke(Object obj) {
        Preconditions2.checkNotNullParameter((Unit) obj, "");
        LoginCoordinator.flowOf(observer.coordinator).setValue(SetupStep.FINISH_UI);
        LoginCoordinator.finishedSignal(observer.coordinator).setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    FinishHandler(ActivationResultObserver activationResultObserver) {
        // Arity 1 tells the Kotlin Lambda base that this is a Function1, which matches
        // invoke(Object).
        super(1);
        this.observer = activationResultObserver;
    }
}
