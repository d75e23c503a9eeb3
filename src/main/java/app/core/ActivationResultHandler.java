/*
 * Value callback for activation status that keeps the Result it was made for. A value of 1
 * publishes success and reports subscription_activated_event to telemetry. Any other value, for
 * example 2, publishes an ErrorResult whose message embeds that Result's string form.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ActivationResultHandler extends Lambda implements Function1 {
    private ActivationObserver this$0;
    private Result receiver$0;

    ActivationResultHandler(ActivationObserver activationObserver, Result result) {
        super(1);
        this.this$0 = activationObserver;
        this.receiver$0 = result;
    }

    @Override
    public final Object invoke(Object p1) {
        if (((Number) p1).intValue() == 1) {
            this.this$0.owner.liveData.setValue(new Result.SuccessResult(Unit.INSTANCE));
            ActivationController.getTelemetry(this.this$0.owner).reportEvent("subscription_activated_event", null, null, true);
        } else {
            this.this$0.owner.liveData.setValue(new Result.ErrorResult(new Exception("Activation error: " + this.receiver$0)));
        }
        return Unit.INSTANCE;
    }
}
