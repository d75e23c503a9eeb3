package app.core;

final class StatusHandler extends Lambda implements Function1 {
    private StatusSubscriber subscriber;

    StatusHandler(StatusSubscriber subscriber) {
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
