/*
 * Builds a FinderPermissionChecker from a FinderController2, a GetFinderLocatePermissionUseCase
 * and a SettingsUserTypeTask, each fetched from the calling Koin scope by class alone. MainModule
 * registers it as a Factory, and PermissionsViewModelProvider resolves it through the same scope
 * when constructing the singleton PermissionsViewModel, which then keeps the checker it received.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.qualifier.Qualifier;

final class FinderPermissionProvider extends Lambda implements Function2 {
    public static final FinderPermissionProvider INSTANCE = new FinderPermissionProvider();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Qualifier qualifier;
        Scope scopeReceiver = (Scope) p1;
        DefinitionParameters noOpRunnable = (DefinitionParameters) p2;

        Intrinsics.checkParameterIsNotNull(scopeReceiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(noOpRunnable, "it");
        qualifier = (Qualifier) null;
        Function0 parameters = (Function0) null;
        // The FinderController2 resolved here is looked up separately from the one
        // PermissionsViewModel receives; they are the same object only if that class's binding
        // returns one shared instance.
        return new FinderPermissionChecker((FinderController2) scopeReceiver.get(Reflection.getOrCreateKotlinClass(FinderController2.class), qualifier, parameters), (GetFinderLocatePermissionUseCase) scopeReceiver.get(Reflection.getOrCreateKotlinClass(GetFinderLocatePermissionUseCase.class), qualifier, parameters), (SettingsUserTypeTask) scopeReceiver.get(Reflection.getOrCreateKotlinClass(SettingsUserTypeTask.class), qualifier, parameters));
    }

    FinderPermissionProvider() {
        super(2);
    }
}
