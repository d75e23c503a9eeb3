package app.core;

final class ReferrerCompleteHandler extends LambdaBase implements Function0 {
    private ReferrerObserver observer;

    @Override
    public final Object invoke() {
        ActivationUseCase.getResultSubject(observer.useCase).publish(Result.LoadingResult.LOADING);
        return Unit.INSTANCE;
    }

    ReferrerCompleteHandler(ReferrerObserver observer) {
        super(0);
        this.observer = observer;
    }
}
