package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Success branch of ProtectionStateObserver: the browsing protection HTTPS mode flag. */
final class ProtectionStateCallback extends Lambda implements Function1 {
    private final ProtectionStateObserver observer;

    ProtectionStateCallback(ProtectionStateObserver observer) {
        super(1);
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object value) {
        this.observer.viewModel.browsingProtectionHttpsMode.setValue((Boolean) value);
        return Unit.INSTANCE;
    }
}
