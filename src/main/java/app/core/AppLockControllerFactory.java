/*
 * Creates a new AppLockController for each Koin request, passing it the AppInstallStore resolved
 * from the requesting scope.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;

final class AppLockControllerFactory extends Lambda implements Function2 {
    public static final AppLockControllerFactory INSTANCE = new AppLockControllerFactory();

    AppLockControllerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Koin passes the scope first; the second argument holds parameters that this factory
        // ignores.
        Scope scopeReceiver = (Scope) object;
        AppInstallStore appInstallStore = (AppInstallStore) scopeReceiver.get(Reflection.getOrCreateKotlinClass(AppInstallStore.class), null, null);
        return new AppLockController(appInstallStore);
    }
}
