package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ScanControllerStateHandler extends Lambda implements Function1 {
    private ScanControllerStateObserver observer;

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

    ScanControllerStateHandler(ScanControllerStateObserver stateObserver) {
        super(1);
        this.observer = stateObserver;
    }
}
