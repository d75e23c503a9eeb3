/*
 * Single-argument callback that unboxes its Boolean argument into protectedStatusKnown on the
 * wrapped PrivacyTrustedWifiStatus and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EnabledFlagSetter extends Lambda implements Function1 {
    private PrivacyTrustedWifiStatus status;

    EnabledFlagSetter(PrivacyTrustedWifiStatus status) {
        super(1);
        this.status = status;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing a null argument throws NullPointerException.
        boolean booleanValue = (Boolean) obj;
        this.status.protectedStatusKnown = booleanValue;
        return Unit.INSTANCE;
    }
}
