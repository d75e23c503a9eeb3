package app.core;

final class InitFailedCallback extends LambdaBase implements Function1 {
    private InitResultObserver observer;

    @Override
    public final Object invoke(Object obj) {
        Preconditions2.checkParameterNotNull((Exception) obj, "");
        AppInitViewModel.getInitState(observer.viewModel).setState(InitStatusSource.InitState.APPLICATION_INIT_FAILED_GENERAL);
        return Unit.INSTANCE;
    }

    InitFailedCallback(InitResultObserver initResultObserver) {
        super(1);
        this.observer = initResultObserver;
    }

}
