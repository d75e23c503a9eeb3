package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class VpnErrorResultHandler extends Lambda implements Function1 {
    private ErrorObserver observer;

    @Override
    public final Object invoke(Object varError) {
        VpnError error = (VpnError) varError;
        Preconditions2.checkNotNullParameter(error, "");
        VpnErrorPresenter.handleError(observer.presenter, error);
        return Unit.INSTANCE;
    }

    VpnErrorResultHandler(ErrorObserver observer1) {
        super(1);
        observer = observer1;
    }
}
