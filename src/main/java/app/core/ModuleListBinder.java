/*
 * Constructs a ModuleList as a Koin definition function, from seven collaborators pulled out of
 * the invoking Scope. Each is resolved by class with no qualifier and no parameters, in the exact
 * order of the constructor's arguments, and handed over unchanged. ScreenRegistrar binds this
 * function as a factory for ModuleList, so every request resolves the seven dependencies again and
 * builds a new object.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class ModuleListBinder extends Lambda implements Function2 {
    public static final ModuleListBinder INSTANCE = new ModuleListBinder();

    @Override
    public final Object invoke(Object scopeObject, Object paramsObject) {
        Scope receiver = (Scope) scopeObject;
        DefinitionParameters params = (DefinitionParameters) paramsObject;
        // checkParam runs only for a null scope; each lookup below dereferences it.
        if (receiver == null) {
            Preconditions2.checkParam("$receiver");
        }

        // The parameters object is null-checked and then ignored, so callers need not supply any.
        if (params == null) {
            Preconditions2.checkParam("it");
        }

        Qualifier qualifier = (Qualifier) null;
        Function0 defaultParameters = (Function0) null;
        // Both Frea view models are obtained from the scope; whether other screens receive the
        // same instances depends on how those types are registered.
        FreaStatusViewModel freaStatusViewModel = (FreaStatusViewModel) receiver.get(Reflection.getOrCreateKotlinClass(FreaStatusViewModel.class), qualifier, defaultParameters);
        FreaGroupViewModel freaGroupViewModel = (FreaGroupViewModel) receiver.get(Reflection.getOrCreateKotlinClass(FreaGroupViewModel.class), qualifier, defaultParameters);
        SubscriptionRefresher subscriptionRefresher = (SubscriptionRefresher) receiver.get(Reflection.getOrCreateKotlinClass(SubscriptionRefresher.class), qualifier, defaultParameters);
        NetworkStatusTask networkStatusTask = (NetworkStatusTask) receiver.get(Reflection.getOrCreateKotlinClass(NetworkStatusTask.class), qualifier, defaultParameters);
        DateResponseReader dateResponseReader = (DateResponseReader) receiver.get(Reflection.getOrCreateKotlinClass(DateResponseReader.class), qualifier, defaultParameters);
        NavigateManuallyUseCase navigateManuallyUseCase = (NavigateManuallyUseCase) receiver.get(Reflection.getOrCreateKotlinClass(NavigateManuallyUseCase.class), qualifier, defaultParameters);
        NetworkStateProvider networkStateProvider = (NetworkStateProvider) receiver.get(Reflection.getOrCreateKotlinClass(NetworkStateProvider.class), qualifier, defaultParameters);
        // If any lookup above throws, this constructor is never reached.
        return new ModuleList(freaStatusViewModel, freaGroupViewModel, subscriptionRefresher, networkStatusTask, dateResponseReader, navigateManuallyUseCase, networkStateProvider);
    }

    ModuleListBinder() {
        super(2);
    }
}
