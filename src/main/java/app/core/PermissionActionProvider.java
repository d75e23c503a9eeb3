/*
 * Turns a Koin scope into a SetPermissionDeniedUseCase by resolving the unqualified
 * PermissionRepository2 binding and passing it to the constructor. PermissionsViewModel also takes
 * a PermissionRepository2, so the two share one repository only if that binding returns the same
 * object on each lookup.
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

/**
 * Stateless creator for SetPermissionDeniedUseCase. It is the last Factory binding MainModule registers.
 */
final class PermissionActionProvider extends Lambda implements Function2 {
    public static final PermissionActionProvider INSTANCE = new PermissionActionProvider();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Qualifier qualifier;
        Scope scopeReceiver = (Scope) p1;
        DefinitionParameters noOpRunnable = (DefinitionParameters) p2;
        Intrinsics.checkParameterIsNotNull(scopeReceiver, "$receiver");
        // Null inputs fail here, before the repository lookup.
        Intrinsics.checkParameterIsNotNull(noOpRunnable, "it");
        qualifier = (Qualifier) null;
        Function0 parameters = (Function0) null;
        return new SetPermissionDeniedUseCase((PermissionRepository2) scopeReceiver.get(Reflection.getOrCreateKotlinClass(PermissionRepository2.class), qualifier, parameters));
    }

    PermissionActionProvider() {
        super(2);
    }
}
