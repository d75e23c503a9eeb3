package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;

/**
 * Stateless creator for PermissionAction. It is the last Factory binding MainModule registers.
 */
final class PermissionActionProvider extends Lambda implements Function2 {
    public static final PermissionActionProvider INSTANCE = new PermissionActionProvider();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Hooks.ActionAux qualifier;
        ScopeReceiver scopeReceiver = (ScopeReceiver) p1;
        DefinitionParameters noOpRunnable = (DefinitionParameters) p2;
        Intrinsics.checkParameterIsNotNull(scopeReceiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(noOpRunnable, "it");
        qualifier = (Hooks.ActionAux) null;
        Function0 parameters = (Function0) null;
        // Needs only PermissionRepository2, a type PermissionsViewModelProvider also resolves.
        return new PermissionAction((PermissionRepository2) scopeReceiver.get(Reflection.getOrCreateKotlinClass(PermissionRepository2.class), qualifier, parameters));
    }

    PermissionActionProvider() {
        super(2);
    }
}
