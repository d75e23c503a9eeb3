package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ScanResultHandler extends Lambda implements Function1 {
    private ResultObserver observer;

    @Override
    public final Object invoke(Object value) {
        ScanProgress scanProgress2 = (ScanProgress) value;
        Preconditions2.checkNotNullParameter(scanProgress2, "scanningState");
        ScanController.setTotal(this.observer.controller, scanProgress2.total);
        ScanController.setCount(this.observer.controller, scanProgress2.count);
        if (scanProgress2.delta > 0) {
            ScanController.setPercent(this.observer.controller, scanProgress2.percent);
        }
        if (scanProgress2.state != ScanState.ERROR) {
            ScanController.publish(this.observer.controller);
        }
        return Unit.INSTANCE;
    }

    ScanResultHandler(ResultObserver resultObserver) {
        super(1);
        this.observer = resultObserver;
    }
}
