/*
 * Builds a NetworkStateProvider from a Scheduler and a TimeLimitControl, both resolved by type
 * from the calling Koin scope. A new provider is returned on every invocation.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;

final class TwoPartBundleFactory extends Lambda implements Function2 {
    public static final TwoPartBundleFactory INSTANCE = new TwoPartBundleFactory();

    TwoPartBundleFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Scope scopeReceiver = (Scope) object;
        // Both lookups must succeed, since a missing definition makes get throw before the
        // provider is constructed.
        Scheduler scheduler = (Scheduler) scopeReceiver.get(Reflection.getOrCreateKotlinClass(Scheduler.class), null, null);
        TimeLimitControl timeLimitControl = (TimeLimitControl) scopeReceiver.get(Reflection.getOrCreateKotlinClass(TimeLimitControl.class), null, null);
        return new NetworkStateProvider(scheduler, timeLimitControl);
    }
}
