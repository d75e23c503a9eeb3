package app.core;

final class ErrorHandler extends Lambda2 implements Function1 {
    private StateObserver observer;

    @Override
    public final Object invoke(Object value) {
        Exception e = (Exception) value;
        Preconditions2.checkNotNullParameter(e, "");
        ScanController.getLiveData(this.observer.controller).setValue(new Result.ErrorResult(e));
        return Unit.INSTANCE;
    }

    ErrorHandler(StateObserver stateObserver) {
        super(1);
        this.observer = stateObserver;
    }
}
