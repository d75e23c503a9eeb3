/*
 * Copies a PrivacyTrustedWifiStatus into the trustedWifiStatus value of the view model held by the
 * WifiStatusObserver2 given at construction, then returns Unit.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class WifiStatusAction extends Lambda implements Function1 {
    private WifiStatusObserver2 observer;

    WifiStatusAction(WifiStatusObserver2 observer) {
        super(1);
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object value) {
        PrivacyTrustedWifiStatus wifiStatus = (PrivacyTrustedWifiStatus) value;
        // The cast runs first, so a value of another type fails there, while a null value passes
        // the cast and fails this check.
        Preconditions2.checkParameterNotNull(wifiStatus, "wifiStatus");
        this.observer.viewModel.trustedWifiStatus.setValue(wifiStatus);
        return Unit.INSTANCE;
    }
}
