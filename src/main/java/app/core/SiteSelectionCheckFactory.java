/*
 * Builds a new IsSiteSelectionAvailableUseCase on each Koin request, handing it the ConfigSource
 * from the current scope.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;

final class SiteSelectionCheckFactory extends Lambda implements Function2 {
    public static final SiteSelectionCheckFactory INSTANCE = new SiteSelectionCheckFactory();

    SiteSelectionCheckFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The second argument, the parameters, plays no part in the result.
        Scope scopeReceiver = (Scope) object;
        ConfigSource configSource = (ConfigSource) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ConfigSource.class), null, null);
        return new IsSiteSelectionAvailableUseCase(configSource);
    }
}
