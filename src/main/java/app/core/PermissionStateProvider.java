/*
 * Builds a PermissionStateChecker from six dependencies fetched from the calling Koin scope:
 * ConfigSource, PermissionsCheck, FeatureController, SubUserChecker, ActivityMonitor and
 * SettingsStore2. SubUserChecker is a Factory in MainModule, so each checker created here pulls a
 * new SubUserChecker through SubUserProvider, which in turn resolves SettingsUserTypeTask and
 * ConfigSource.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class PermissionStateProvider extends Lambda implements Function2 {
    public static final PermissionStateProvider INSTANCE = new PermissionStateProvider();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Qualifier qualifier;
        Scope scopeReceiver = (Scope) p1;
        DefinitionParameters noOpRunnable = (DefinitionParameters) p2;

        Intrinsics.checkParameterIsNotNull(scopeReceiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(noOpRunnable, "it");
        qualifier = (Qualifier) null;
        Function0 parameters = (Function0) null;
        // Lookups run left to right in constructor order, so ConfigSource is resolved once here
        // and once more inside the nested SubUserChecker creation; the two are the same object
        // only if its binding is shared.
        return new PermissionStateChecker((ConfigSource) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ConfigSource.class), qualifier, parameters), (PermissionsCheck) scopeReceiver.get(Reflection.getOrCreateKotlinClass(PermissionsCheck.class), qualifier, parameters), (FeatureController) scopeReceiver.get(Reflection.getOrCreateKotlinClass(FeatureController.class), qualifier, parameters), (SubUserChecker) scopeReceiver.get(Reflection.getOrCreateKotlinClass(SubUserChecker.class), qualifier, parameters), (ActivityMonitor) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ActivityMonitor.class), qualifier, parameters), (SettingsStore2) scopeReceiver.get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), qualifier, parameters));
    }

    PermissionStateProvider() {
        super(2);
    }
}
