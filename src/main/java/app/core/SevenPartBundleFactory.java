/*
 * Resolves seven dependencies from the calling Koin scope and passes them into a new
 * ProvisioningStateObserver on each invocation. Every type must have a definition, or resolution
 * fails before construction. Unlike the sibling factories, the resolution order here differs from
 * the constructor's parameter order, so the two orders have to be read separately when changing
 * either one.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;

final class SevenPartBundleFactory extends Lambda implements Function2 {
    public static final SevenPartBundleFactory INSTANCE = new SevenPartBundleFactory();

    SevenPartBundleFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Dependencies are looked up by type alone; the second argument is unused.
        Scope scopeReceiver = (Scope) object;
        ScanStore scanStore = (ScanStore) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ScanStore.class), null, null);
        TelemetryReporter telemetryReporter = (TelemetryReporter) scopeReceiver.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), null, null);
        // ServiceStateSource is resolved third, but it is the first constructor argument below.
        ServiceStateSource serviceStateSource = (ServiceStateSource) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ServiceStateSource.class), null, null);
        AppInstallStore appInstallStore = (AppInstallStore) scopeReceiver.get(Reflection.getOrCreateKotlinClass(AppInstallStore.class), null, null);
        NotificationController notificationController = (NotificationController) scopeReceiver.get(Reflection.getOrCreateKotlinClass(NotificationController.class), null, null);
        ProtectionSettings protectionSettings = (ProtectionSettings) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ProtectionSettings.class), null, null);
        PermissionListener permissionListener = (PermissionListener) scopeReceiver.get(Reflection.getOrCreateKotlinClass(PermissionListener.class), null, null);
        // Constructor order: serviceStateSource, scanStore, telemetryReporter, appInstallStore,
        // notificationController, protectionSettings, permissionListener. Only the first three are
        // in a different order from the resolution order above.
        return new ProvisioningStateObserver(serviceStateSource, scanStore, telemetryReporter, appInstallStore, notificationController, protectionSettings, permissionListener);
    }
}
