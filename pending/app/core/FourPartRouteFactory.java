/*
 * Assembles a SessionStore from four dependencies resolved by type from the calling Koin scope,
 * and returns it as the definition's result. Each invocation resolves them again and constructs a
 * new instance. The resolution order matches the constructor's parameter order, so no reordering
 * is needed when passing them on.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;

final class FourPartRouteFactory extends Lambda implements Function2 {
    public static final FourPartRouteFactory INSTANCE = new FourPartRouteFactory();

    FourPartRouteFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Scope scopeReceiver = (Scope) object;
        AppInstallStore appInstallStore = (AppInstallStore) scopeReceiver.get(Reflection.getOrCreateKotlinClass(AppInstallStore.class), null, null);
        NotificationController notificationController = (NotificationController) scopeReceiver.get(Reflection.getOrCreateKotlinClass(NotificationController.class), null, null);
        // Lookups carry no qualifier or parameters. If several definitions could match
        // ScheduleStatus or NavigationLauncher, the type alone decides which one is used.
        ScheduleStatus scheduleStatus = (ScheduleStatus) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ScheduleStatus.class), null, null);
        NavigationLauncher navigationLauncher = (NavigationLauncher) scopeReceiver.get(Reflection.getOrCreateKotlinClass(NavigationLauncher.class), null, null);
        return new SessionStore(appInstallStore, notificationController, scheduleStatus, navigationLauncher);
    }
}
