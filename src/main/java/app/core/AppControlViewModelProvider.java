/*
 * Builds an AppControlViewModel from a DeviceAdminViewModel and a UserProfileViewModel resolved,
 * without qualifier or parameters, from the Koin scope it is called with. MainModule registers it
 * as a Factory, and PermissionsViewModelProvider resolves it through the scope as one of its
 * inputs.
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

final class AppControlViewModelProvider extends Lambda implements Function2 {
    public static final AppControlViewModelProvider INSTANCE = new AppControlViewModelProvider();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Qualifier qualifier;
        Scope scopeReceiver = (Scope) p1;
        DefinitionParameters noOpRunnable = (DefinitionParameters) p2;
        Intrinsics.checkParameterIsNotNull(scopeReceiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(noOpRunnable, "it");
        qualifier = (Qualifier) null;
        Function0 parameters = (Function0) null;
        // The device admin model is resolved before the profile model, and the constructor then
        // receives them in the reverse order.
        DeviceAdminViewModel deviceAdminViewModel = (DeviceAdminViewModel) scopeReceiver.get(Reflection.getOrCreateKotlinClass(DeviceAdminViewModel.class), qualifier, parameters);
        UserProfileViewModel userProfileViewModel = (UserProfileViewModel) scopeReceiver.get(Reflection.getOrCreateKotlinClass(UserProfileViewModel.class), qualifier, parameters);
        return new AppControlViewModel(userProfileViewModel, deviceAdminViewModel);
    }

    AppControlViewModelProvider() {
        super(2);
    }
}
