package app.core;

final class ErrorResultHandler extends LambdaBase implements Function1 {
    private ErrorObserver observer;

    @Override
    public final Object invoke(Object varError) {
        VpnError error = (VpnError) varError;
        Preconditions2.checkNotNullParameter(error, "");
        VpnErrorPresenter.handleError(observer.presenter, error);
        return Unit.INSTANCE;
    }

    ErrorResultHandler(ErrorObserver observer1) {
        super(1);
        observer = observer1;
    }
}
