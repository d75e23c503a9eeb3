/*
 * Builds an OpenDeviceAdminPermissionAction from the ActivityMonitor resolved in the calling Koin
 * scope, after confirming that neither the scope nor the definition parameters is null. MainModule
 * declares it as a Factory, so each request gets a new action around whatever ActivityMonitor the
 * scope returns.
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

final class OpenDeviceAdminPermissionActionProvider extends Lambda implements Function2 {
    /**
     * Stateless shared instance that MainModule references when it declares the binding.
     */
    public static final OpenDeviceAdminPermissionActionProvider INSTANCE = new OpenDeviceAdminPermissionActionProvider();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Qualifier qualifier;
        Scope scopeReceiver = (Scope) p1;
        DefinitionParameters noOpRunnable = (DefinitionParameters) p2;
        Intrinsics.checkParameterIsNotNull(scopeReceiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(noOpRunnable, "it");
        qualifier = (Qualifier) null;
        Function0 parameters = (Function0) null;
        return new OpenDeviceAdminPermissionAction((ActivityMonitor) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ActivityMonitor.class), qualifier, parameters));
    }

    OpenDeviceAdminPermissionActionProvider() {
        super(2);
    }
}
