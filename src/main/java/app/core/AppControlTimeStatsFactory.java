/*
 * Koin factory definition that wraps the scope's AppInstallStore in a new
 * ObserveAppControlTimeStatsUseCase each time it is invoked.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;

final class AppControlTimeStatsFactory extends Lambda implements Function2 {
    public static final AppControlTimeStatsFactory INSTANCE = new AppControlTimeStatsFactory();

    AppControlTimeStatsFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The definition parameters in the second argument are never read.
        Scope scopeReceiver = (Scope) object;
        AppInstallStore appInstallStore = (AppInstallStore) scopeReceiver.get(Reflection.getOrCreateKotlinClass(AppInstallStore.class), null, null);
        return new ObserveAppControlTimeStatsUseCase(appInstallStore);
    }
}
