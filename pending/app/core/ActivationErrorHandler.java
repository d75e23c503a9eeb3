package app.core;

final class ActivationErrorHandler extends LambdaBase implements Function1 {
    private ActivationObserver this$0;

    ActivationErrorHandler(ActivationObserver activationObserver) {
        super(1);
        this.this$0 = activationObserver;
    }

    @Override
    public final Object invoke(Object p1) {
        Exception exception = (Exception) p1;
        Preconditions2.read(exception, "");
        this.this$0.owner.liveData.IconCompatParcelizer(new Result.ErrorResult(exception));
        return Unit.INSTANCE;
    }
}
