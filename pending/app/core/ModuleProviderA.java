/*
 * Koin definition lambda that builds a ServiceBridge from seven scope-resolved dependencies and a
 * literal false. Before that, ConfigSource is looked up and its result dropped. The lookup still
 * forces its definition to resolve, so a ConfigSource the scope cannot supply makes this build
 * fail.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class ModuleProviderA extends Lambda implements Function2 {
    public static final ModuleProviderA INSTANCE = new ModuleProviderA();

    ModuleProviderA() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scopeReceiver = (Scope) receiver;
        DefinitionParameters noOpRunnable = (DefinitionParameters) parameters;
        Preconditions2.requireParameter(scopeReceiver, "$receiver");
        Preconditions2.requireParameter(noOpRunnable, "it");
        Qualifier actionAux = (Qualifier) null;
        // A null parameter supplier means none of the dependencies receive DefinitionParameters.
        // The parameters given to this lambda are not forwarded.
        Function0 function = (Function0) null;
        // Resolved, but the result is not used
        scopeReceiver.get(Reflection.getOrCreateKotlinClass(ConfigSource.class), actionAux, function);
        // The seventh constructor argument is the fixed false. GetVersionUseCase comes before it
        // and PrivacyRepository after it, so reordering the constructor means moving the literal
        // too.
        return new ServiceBridge((ScanStore) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ScanStore.class), actionAux, function), (InitStatusSource) scopeReceiver.get(Reflection.getOrCreateKotlinClass(InitStatusSource.class), actionAux, function), (SettingsStore2) scopeReceiver.get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), actionAux, function), (CosmosSyncController) scopeReceiver.get(Reflection.getOrCreateKotlinClass(CosmosSyncController.class), actionAux, function), (PsbStatusListener) scopeReceiver.get(Reflection.getOrCreateKotlinClass(PsbStatusListener.class), actionAux, function), (GetVersionUseCase) scopeReceiver.get(Reflection.getOrCreateKotlinClass(GetVersionUseCase.class), actionAux, function), false, (PrivacyRepository) scopeReceiver.get(Reflection.getOrCreateKotlinClass(PrivacyRepository.class), actionAux, function));
    }
}
