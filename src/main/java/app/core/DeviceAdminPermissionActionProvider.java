/*
 * Constructs a DeviceAdminPermissionAction from three dependencies resolved in the calling Koin
 * scope: ActivityMonitor, FeatureController and SettingsStore2, each looked up by class with no
 * qualifier or parameters. MainModule registers it as a Factory, so every request yields a new
 * action, and whether its inputs are new or shared depends on their own bindings.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

final class DeviceAdminPermissionActionProvider extends Lambda implements Function2 {
    public static final DeviceAdminPermissionActionProvider INSTANCE = new DeviceAdminPermissionActionProvider();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Qualifier qualifier;
        Scope scopeReceiver = (Scope) p1;
        DefinitionParameters noOpRunnable = (DefinitionParameters) p2;
        Intrinsics.checkParameterIsNotNull(scopeReceiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(noOpRunnable, "it");
        qualifier = (Qualifier) null;
        Function0 parameters = (Function0) null;
        // Arguments are resolved left to right, so a failed lookup of an early dependency stops
        // the later ones.
        return new DeviceAdminPermissionAction((ActivityMonitor) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ActivityMonitor.class), qualifier, parameters), (FeatureController) scopeReceiver.get(Reflection.getOrCreateKotlinClass(FeatureController.class), qualifier, parameters), (SettingsStore2) scopeReceiver.get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), qualifier, parameters));
    }

    DeviceAdminPermissionActionProvider() {
        super(2);
    }
}
