package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PurchaseStatusHandler extends Lambda implements Function1 {
    private StatusSubscriber subscriber;

    PurchaseStatusHandler(StatusSubscriber subscriber) {
        super(1);
        this.subscriber = subscriber;
    }

    @Override
    public final Object invoke(Object obj) {
        PurchaseState status = (PurchaseState) obj;
        Preconditions2.checkNotNull(status, "status");
        StatusSubscriber statusSubscriber = this.subscriber;
        PurchaseStatusController.getStatusData(statusSubscriber.controller).setValue(new Result.SuccessResult(status));
        return Unit.INSTANCE;
    }
}
