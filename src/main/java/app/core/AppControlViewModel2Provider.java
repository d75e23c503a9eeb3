/*
 * Assembles an AppControlViewModel2 from two bindings fetched out of the Koin scope: an
 * ActivityStateObserver and a UserProfileViewModel. Both are Factory bindings in MainModule, so
 * each call creates fresh instances of them, and the chain continues through
 * UserProfileViewModelProvider into ProfileSelectionViewModel and SettingsStore2.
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

final class AppControlViewModel2Provider extends Lambda implements Function2 {
    public static final AppControlViewModel2Provider INSTANCE = new AppControlViewModel2Provider();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Qualifier qualifier;

        Scope scopeReceiver = (Scope) p1;
        DefinitionParameters noOpRunnable = (DefinitionParameters) p2;
        Intrinsics.checkParameterIsNotNull(scopeReceiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(noOpRunnable, "it");
        qualifier = (Qualifier) null;
        Function0 parameters = (Function0) null;
        // The observer is resolved first but passed second, because the constructor takes the
        // profile view model first and the observer second.
        ActivityStateObserver activityStateObserver = (ActivityStateObserver) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ActivityStateObserver.class), qualifier, parameters);
        UserProfileViewModel userProfileViewModel = (UserProfileViewModel) scopeReceiver.get(Reflection.getOrCreateKotlinClass(UserProfileViewModel.class), qualifier, parameters);
        return new AppControlViewModel2(userProfileViewModel, activityStateObserver);
    }

    AppControlViewModel2Provider() {
        super(2);
    }
}
