/*
 * Zero-argument function that only returns Unit.INSTANCE, for callers that need a Function0 whose
 * result carries no value.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class PrivacyStatusProvider extends Lambda implements Function0 {
    public static final PrivacyStatusProvider INSTANCE = new PrivacyStatusProvider();

    PrivacyStatusProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
