/*
 * No-argument callback that sets the owning controller's liveData back to LoadingResult and
 * returns Unit; the observer makes a new one for each status change.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ActivationResetHandler extends Lambda implements Function0 {
    private ActivationObserver this$0;

    ActivationResetHandler(ActivationObserver activationObserver) {
        super(0);
        this.this$0 = activationObserver;
    }

    @Override
    public final Object invoke() {
        this.this$0.owner.liveData.setValue(Result.LoadingResult.INSTANCE);
        return Unit.INSTANCE;
    }
}
