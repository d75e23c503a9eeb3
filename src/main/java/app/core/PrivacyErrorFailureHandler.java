/*
 * Stateless one-argument callback shared through INSTANCE and passed as the failure branch by
 * PrivacyErrorObserver: it casts the argument to Exception, checks it as "it", then ignores it.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class PrivacyErrorFailureHandler extends Lambda implements Function1 {
    public static final PrivacyErrorFailureHandler INSTANCE = new PrivacyErrorFailureHandler();

    @Override
    public final Object invoke(Object value) {
        Preconditions2.checkParameter((Exception) value, "it");
        return Unit.INSTANCE;
    }

    PrivacyErrorFailureHandler() {
        super(1);
    }
}
