package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for ModuleList, bound in ScreenRegistrar. Each call resolves seven dependencies and
 * builds a new instance.
 */
final class ModuleListBinder extends Lambda implements Function2 {
    public static final ModuleListBinder INSTANCE = new ModuleListBinder();

    @Override
    public final Object invoke(Object scopeObject, Object paramsObject) {
        ScopeReceiver receiver = (ScopeReceiver) scopeObject;
        NoOpRunnable params = (NoOpRunnable) paramsObject;
        if (receiver == null) {
            Preconditions2.checkParam("$receiver");
        }

        if (params == null) {
            Preconditions2.checkParam("it");
        }

        // With a null qualifier and no default parameters, lookups go by class only, matching the
        // unqualified bindings the registrars make.
        Hooks.ActionAux qualifier = (Hooks.ActionAux) null;
        Function0 defaultParameters = (Function0) null;
        FreaStatusViewModel freaStatusViewModel = (FreaStatusViewModel) receiver.resolve(LambdaScopeBuilder.kClass(FreaStatusViewModel.class), qualifier, defaultParameters);
        FreaGroupViewModel freaGroupViewModel = (FreaGroupViewModel) receiver.resolve(LambdaScopeBuilder.kClass(FreaGroupViewModel.class), qualifier, defaultParameters);
        SubscriptionRefresher subscriptionRefresher = (SubscriptionRefresher) receiver.resolve(LambdaScopeBuilder.kClass(SubscriptionRefresher.class), qualifier, defaultParameters);
        NetworkStatusTask networkStatusTask = (NetworkStatusTask) receiver.resolve(LambdaScopeBuilder.kClass(NetworkStatusTask.class), qualifier, defaultParameters);
        DateResponseReader dateResponseReader = (DateResponseReader) receiver.resolve(LambdaScopeBuilder.kClass(DateResponseReader.class), qualifier, defaultParameters);
        NavigateManuallyUseCase navigateManuallyUseCase = (NavigateManuallyUseCase) receiver.resolve(LambdaScopeBuilder.kClass(NavigateManuallyUseCase.class), qualifier, defaultParameters);
        NetworkStateProvider networkStateProvider = (NetworkStateProvider) receiver.resolve(LambdaScopeBuilder.kClass(NetworkStateProvider.class), qualifier, defaultParameters);
        // Argument order follows the ModuleList constructor. FreaStatusViewModel and
        // NavigateManuallyUseCase are also injected into AvenueHomeViewModel from the same scope.
        return new ModuleList(freaStatusViewModel, freaGroupViewModel, subscriptionRefresher, networkStatusTask, dateResponseReader, navigateManuallyUseCase, networkStateProvider);
    }

    ModuleListBinder() {
        super(2);
    }
}
