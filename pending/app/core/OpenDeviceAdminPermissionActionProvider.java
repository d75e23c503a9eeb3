package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;

/**
 * Stateless creator for OpenDeviceAdminPermissionAction. MainModule registers this shared INSTANCE
 * as a Factory binding.
 */
final class OpenDeviceAdminPermissionActionProvider extends Lambda implements Function2 {
    public static final OpenDeviceAdminPermissionActionProvider INSTANCE = new OpenDeviceAdminPermissionActionProvider();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Hooks.ActionAux qualifier;
        ScopeReceiver scopeReceiver = (ScopeReceiver) p1;
        DefinitionParameters noOpRunnable = (DefinitionParameters) p2;
        Intrinsics.checkParameterIsNotNull(scopeReceiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(noOpRunnable, "it");
        qualifier = (Hooks.ActionAux) null;
        Function0 parameters = (Function0) null;
        // AppContext is the only dependency, looked up with a null qualifier and null parameters.
        // A result of another type fails the cast.
        return new OpenDeviceAdminPermissionAction((AppContext) scopeReceiver.get(Reflection.getOrCreateKotlinClass(AppContext.class), qualifier, parameters));
    }

    OpenDeviceAdminPermissionActionProvider() {
        super(2);
    }
}
