/*
 * No-argument callback for the subscription token Result that only returns Unit; every
 * SubscriptionTokenObserver passes the one shared INSTANCE.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SubscriptionUnitProvider extends Lambda implements Function0 {
    public static final SubscriptionUnitProvider INSTANCE = new SubscriptionUnitProvider();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    SubscriptionUnitProvider() {
        super(0);
    }
}
