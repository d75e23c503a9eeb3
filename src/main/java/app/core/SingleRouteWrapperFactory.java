/*
 * Koin definition that creates a new ObserveDailyTimeLimitsEnabledUseCase from the AppInstallStore
 * resolved in the calling scope.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;

final class SingleRouteWrapperFactory extends Lambda implements Function2 {
    public static final SingleRouteWrapperFactory INSTANCE = new SingleRouteWrapperFactory();

    SingleRouteWrapperFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Only the scope is used; the definition parameters passed second are discarded.
        Scope scopeReceiver = (Scope) object;
        AppInstallStore appInstallStore = (AppInstallStore) scopeReceiver.get(Reflection.getOrCreateKotlinClass(AppInstallStore.class), null, null);
        return new ObserveDailyTimeLimitsEnabledUseCase(appInstallStore);
    }
}
