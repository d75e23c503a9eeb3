/*
 * Creates a ProfileSelectionViewModel around the SettingsStore2 that the calling Koin scope
 * resolves without qualifier or parameters. MainModule registers it as a Factory, and
 * UserProfileViewModelProvider requests one each time it builds a UserProfileViewModel, which
 * makes this the innermost step of the profile chain that starts at the app-control view models.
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

final class ProfileSelectionViewModelProvider extends Lambda implements Function2 {
    public static final ProfileSelectionViewModelProvider INSTANCE = new ProfileSelectionViewModelProvider();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Qualifier qualifier;
        Scope scopeReceiver = (Scope) p1;
        DefinitionParameters noOpRunnable = (DefinitionParameters) p2;
        Intrinsics.checkParameterIsNotNull(scopeReceiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(noOpRunnable, "it");
        qualifier = (Qualifier) null;
        Function0 parameters = (Function0) null;
        return new ProfileSelectionViewModel((SettingsStore2) scopeReceiver.get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), qualifier, parameters));
    }

    ProfileSelectionViewModelProvider() {
        super(2);
    }
}
