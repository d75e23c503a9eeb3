package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;

/**
 * Builds a ServiceBridge from seven resolved dependencies plus the constant false. Every call
 * produces a new bridge.
 */
final class ModuleProviderA extends Lambda implements Function2 {
    public static final ModuleProviderA INSTANCE = new ModuleProviderA();

    ModuleProviderA() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ScopeReceiver scopeReceiver = (ScopeReceiver) receiver;
        DefinitionParameters noOpRunnable = (DefinitionParameters) parameters;
        Preconditions2.requireParameter(scopeReceiver, "$receiver");
        Preconditions2.requireParameter(noOpRunnable, "it");
        // Every lookup below passes only a class. These two extra arguments stay null throughout.
        Hooks.ActionAux actionAux = (Hooks.ActionAux) null;
        Function0 function = (Function0) null;
        // Resolved, but the result is not used
        scopeReceiver.resolve(Reflection.kotlinClassOf(ConfigSource.class), actionAux, function);
        // Java evaluates arguments left to right, so lookups run in parameter order. A lookup that
        // throws skips the rest, and no bridge is built.
        return new ServiceBridge((ScanStore) scopeReceiver.resolve(Reflection.kotlinClassOf(ScanStore.class), actionAux, function), (InitStatusSource) scopeReceiver.resolve(Reflection.kotlinClassOf(InitStatusSource.class), actionAux, function), (SettingsStore2) scopeReceiver.resolve(Reflection.kotlinClassOf(SettingsStore2.class), actionAux, function), (CosmosSyncController) scopeReceiver.resolve(Reflection.kotlinClassOf(CosmosSyncController.class), actionAux, function), (PsbStatusListener) scopeReceiver.resolve(Reflection.kotlinClassOf(PsbStatusListener.class), actionAux, function), (GetVersionUseCase) scopeReceiver.resolve(Reflection.kotlinClassOf(GetVersionUseCase.class), actionAux, function), false, (FeatureToggles) scopeReceiver.resolve(Reflection.kotlinClassOf(FeatureToggles.class), actionAux, function));
    }
}
