/*
 * Error callback for activation: casts its argument to Exception, passes it to
 * Preconditions2.read, publishes it as an ErrorResult on the owning controller's liveData, and
 * returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ActivationErrorHandler extends Lambda implements Function1 {
    private ActivationObserver this$0;

    ActivationErrorHandler(ActivationObserver activationObserver) {
        super(1);
        this.this$0 = activationObserver;
    }

    @Override
    public final Object invoke(Object p1) {
        Exception exception = (Exception) p1;
        Preconditions2.read(exception, "");
        this.this$0.owner.liveData.setValue(new Result.ErrorResult(exception));
        return Unit.INSTANCE;
    }
}
