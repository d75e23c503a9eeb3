/*
 * Wires a new BlockController from four collaborators resolved out of the calling Koin scope.
 * Nothing is cached here, so every invocation returns a new controller, and how long it lives
 * depends on the binding that registers INSTANCE. The order of the get calls matches the order of
 * the constructor parameters.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;

final class FourPartBundleFactory extends Lambda implements Function2 {
    public static final FourPartBundleFactory INSTANCE = new FourPartBundleFactory();

    FourPartBundleFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The parameters argument is unused, and every dependency comes from the scope by type
        // alone, with no qualifier.
        Scope scopeReceiver = (Scope) object;
        AppInstallStore appInstallStore = (AppInstallStore) scopeReceiver.get(Reflection.getOrCreateKotlinClass(AppInstallStore.class), null, null);
        FinderSetupView finderSetupView = (FinderSetupView) scopeReceiver.get(Reflection.getOrCreateKotlinClass(FinderSetupView.class), null, null);
        NotificationController notificationController = (NotificationController) scopeReceiver.get(Reflection.getOrCreateKotlinClass(NotificationController.class), null, null);
        // Koin's get throws if no definition matches the requested type. AppInstallStore,
        // FinderSetupView, NotificationController and BlockSettings must all be resolvable before
        // this definition runs.
        BlockSettings blockSettings = (BlockSettings) scopeReceiver.get(Reflection.getOrCreateKotlinClass(BlockSettings.class), null, null);
        return new BlockController(appInstallStore, finderSetupView, notificationController, blockSettings);
    }
}
