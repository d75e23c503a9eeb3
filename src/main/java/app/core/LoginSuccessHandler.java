/*
 * Takes a Unit payload after login and moves setup on to activation: the coordinator's flow goes
 * to START_ACTIVATION, and then its login and activation triggers each receive Unit.
 */
package app.core;

import app.core.SetupFlow.SetupStep;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class LoginSuccessHandler extends Lambda implements Function1 {
    private LoginResultObserver observer;

    @Override
    public final Object invoke(Object obj) {
        Preconditions2.checkNotNullParameter((Unit) obj, "");
        LoginCoordinator.flowOf(this.observer.coordinator).setValue(SetupStep.START_ACTIVATION);
        // The flow step is set first, before either trigger is written.
        LoginCoordinator.loginTrigger(this.observer.coordinator).setValue(Unit.INSTANCE);
        LoginCoordinator.activationTrigger(this.observer.coordinator).setValue(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    LoginSuccessHandler(LoginResultObserver loginResultObserver) {
        super(1);
        this.observer = loginResultObserver;
    }
}
