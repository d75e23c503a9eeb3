/*
 * Success callback built for each result by PrivacyErrorObserver: it casts the value to VpnError
 * and sets privacyErrorFlag to true, which the dialog observes to switch to the setup-failed
 * screen.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class PrivacyErrorSuccessHandler extends Lambda implements Function1 {
    private PrivacyErrorObserver observer;

    @Override
    public final Object invoke(Object value) {
        Preconditions2.checkParameter((VpnError) value, "it");
        this.observer.viewModel.privacyErrorFlag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    PrivacyErrorSuccessHandler(PrivacyErrorObserver privacyErrorObserver) {
        super(1);
        this.observer = privacyErrorObserver;
    }
}
