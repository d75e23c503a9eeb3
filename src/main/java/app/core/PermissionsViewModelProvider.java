/*
 * Creates the PermissionsViewModel by resolving nine collaborators from the calling Koin scope and
 * passing them to its constructor in a fixed order. MainModule binds the result as a Single, so
 * this runs on the first lookup; four inputs, AppControlViewModel2, AppControlViewModel,
 * FinderPermissionChecker and PermissionStateChecker, are Factory bindings that each start their
 * own creation chain here.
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

final class PermissionsViewModelProvider extends Lambda implements Function2 {
    public static final PermissionsViewModelProvider INSTANCE = new PermissionsViewModelProvider();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Qualifier qualifier;
        Scope scopeReceiver = (Scope) p1;
        DefinitionParameters noOpRunnable = (DefinitionParameters) p2;

        Intrinsics.checkParameterIsNotNull(scopeReceiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(noOpRunnable, "it");
        qualifier = (Qualifier) null;
        Function0 parameters = (Function0) null;
        // One run reaches, among MainModule bindings, AppControlViewModel2 (an observer plus a
        // profile chain), AppControlViewModel (a device admin model plus a second profile chain),
        // FinderPermissionChecker and PermissionStateChecker with its SubUserChecker; the two
        // profile chains yield distinct UserProfileViewModel objects.
        return new PermissionsViewModel((NotificationController) scopeReceiver.get(Reflection.getOrCreateKotlinClass(NotificationController.class), qualifier, parameters), (AppControlViewModel2) scopeReceiver.get(Reflection.getOrCreateKotlinClass(AppControlViewModel2.class), qualifier, parameters), (AppControlViewModel) scopeReceiver.get(Reflection.getOrCreateKotlinClass(AppControlViewModel.class), qualifier, parameters), (NavigationLauncher) scopeReceiver.get(Reflection.getOrCreateKotlinClass(NavigationLauncher.class), qualifier, parameters), (PermissionRepository2) scopeReceiver.get(Reflection.getOrCreateKotlinClass(PermissionRepository2.class), qualifier, parameters), (FinderController2) scopeReceiver.get(Reflection.getOrCreateKotlinClass(FinderController2.class), qualifier, parameters), (FinderPermissionChecker) scopeReceiver.get(Reflection.getOrCreateKotlinClass(FinderPermissionChecker.class), qualifier, parameters), (PermissionStateChecker) scopeReceiver.get(Reflection.getOrCreateKotlinClass(PermissionStateChecker.class), qualifier, parameters), (SettingsStore2) scopeReceiver.get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), qualifier, parameters));
    }

    PermissionsViewModelProvider() {
        super(2);
    }
}
