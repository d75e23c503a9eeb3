/*
 * Creates a UserProfileViewModel around a ProfileSelectionViewModel resolved from the calling Koin
 * scope. MainModule binds both types as Factory, so every UserProfileViewModel built here runs
 * ProfileSelectionViewModelProvider and receives its own ProfileSelectionViewModel rather than one
 * shared with other profile models.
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

final class UserProfileViewModelProvider extends Lambda implements Function2 {
    public static final UserProfileViewModelProvider INSTANCE = new UserProfileViewModelProvider();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Qualifier qualifier;
        Scope scopeReceiver = (Scope) p1;
        DefinitionParameters noOpRunnable = (DefinitionParameters) p2;

        Intrinsics.checkParameterIsNotNull(scopeReceiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(noOpRunnable, "it");
        // A null qualifier and null parameters select the default ProfileSelectionViewModel
        // binding.
        qualifier = (Qualifier) null;
        Function0 parameters = (Function0) null;
        return new UserProfileViewModel((ProfileSelectionViewModel) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ProfileSelectionViewModel.class), qualifier, parameters));
    }

    UserProfileViewModelProvider() {
        super(2);
    }
}
