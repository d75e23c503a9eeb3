/*
 * Callback bound to one LoginResponseProcessor. Its invoke unboxes its Boolean argument and writes
 * it as the privacy-enforcement flag, reaching the store through the processor's static
 * getPrivacyStore accessor.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ConsentCallback extends Lambda implements Function1 {
    private LoginResponseProcessor owner;

    ConsentCallback(LoginResponseProcessor loginResponseProcessor) {
        super(1);
        this.owner = loginResponseProcessor;
    }

    @Override
    public final Object invoke(Object obj) {
        LoginResponseProcessor.getPrivacyStore(this.owner).setPrivacyEnforcementEnabled(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
