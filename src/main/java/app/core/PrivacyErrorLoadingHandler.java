/*
 * Stateless no-argument callback shared through INSTANCE and passed as the loading branch by
 * PrivacyErrorObserver; it does nothing and returns Unit.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class PrivacyErrorLoadingHandler extends Lambda implements Function0 {
    public static final PrivacyErrorLoadingHandler INSTANCE = new PrivacyErrorLoadingHandler();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    PrivacyErrorLoadingHandler() {
        super(0);
    }
}
