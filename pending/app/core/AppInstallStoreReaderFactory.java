/*
 * Builds a new AppInstallStoreReader each time Koin calls this definition, taking its only
 * dependency, an AppInstallStore, from the scope passed in.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;

final class AppInstallStoreReaderFactory extends Lambda implements Function2 {
    public static final AppInstallStoreReaderFactory INSTANCE = new AppInstallStoreReaderFactory();

    AppInstallStoreReaderFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Only the scope argument is read; the second argument, the definition parameters, is
        // ignored, so callers cannot pass runtime values to this factory.
        Scope scopeReceiver = (Scope) object;
        AppInstallStore appInstallStore = (AppInstallStore) scopeReceiver.get(Reflection.getOrCreateKotlinClass(AppInstallStore.class), null, null);
        return new AppInstallStoreReader(appInstallStore);
    }
}
