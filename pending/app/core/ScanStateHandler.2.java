package app.core;

final class ScanStateHandler extends Lambda2 implements Function1 {
    private StateObserver observer;

    @Override
    public final Object invoke(Object value) {
        ScanState state = (ScanState) value;
        Preconditions2.checkNotNullParameter(state, "scanningState");
        switch (state) {
            case ERROR:
                ScanController.getLiveData(this.observer.controller).setValue(new Result.ErrorResult(new Exception("Scanning error")));
                break;
            default:
                ScanController.setState(this.observer.controller, state);
                ScanController.publish(this.observer.controller);
                if (ScanController.getState(this.observer.controller) != ScanState.FINISHED
                        && ScanController.getState(this.observer.controller) != ScanState.CANCELLED) {
                    break;
                }
                ScanController.setTotal(this.observer.controller, 0);
                ScanController.setCount(this.observer.controller, 0);
                ScanController.setPercent(this.observer.controller, 0.0F);
                break;
        }
        return Unit.INSTANCE;
    }

    ScanStateHandler(StateObserver stateObserver) {
        super(1);
        this.observer = stateObserver;
    }
}
