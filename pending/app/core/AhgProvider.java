/*
 * Koin definition lambda that assembles an AppProvisioner from eighteen dependencies, each fetched
 * from the calling Scope by its class with no qualifier and no parameters. The lookups run in
 * constructor-argument order, so if an earlier definition cannot be resolved, the later ones are
 * never looked up. Nothing is cached here: each invoke performs all eighteen lookups and returns a
 * new provisioner, while INSTANCE lets the same stateless lambda be reused.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

final class AhgProvider extends Lambda implements Function2 {
    public static final AhgProvider INSTANCE = new AhgProvider();

    AhgProvider() {
        // Arity 2 tells the Kotlin runtime that this lambda takes the scope receiver and the
        // parameters.
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scopeReceiver = (Scope) receiver;
        DefinitionParameters noOpRunnable = (DefinitionParameters) parameters;
        Preconditions2.requireParameter(scopeReceiver, "$receiver");
        Preconditions2.requireParameter(noOpRunnable, "it");
        // One null qualifier is reused for all eighteen lookups, while the parameter supplier is
        // written inline as a null each time.
        Qualifier actionAux = (Qualifier) null;
        // No argument here is a literal, unlike AgnProvider and ModuleProviderA. Every constructor
        // slot comes from the scope, and each cast throws ClassCastException if a definition
        // yields an unexpected type.
        return new AppProvisioner((ServiceStateSource) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ServiceStateSource.class), actionAux, (Function0) null), (CosmosSyncController) scopeReceiver.get(Reflection.getOrCreateKotlinClass(CosmosSyncController.class), actionAux, (Function0) null), (ConfigChangeListener) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ConfigChangeListener.class), actionAux, (Function0) null), (ProtectionSettings) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ProtectionSettings.class), actionAux, (Function0) null), (SettingsController) scopeReceiver.get(Reflection.getOrCreateKotlinClass(SettingsController.class), actionAux, (Function0) null), (AppResetTask) scopeReceiver.get(Reflection.getOrCreateKotlinClass(AppResetTask.class), actionAux, (Function0) null), (InitStatusSource) scopeReceiver.get(Reflection.getOrCreateKotlinClass(InitStatusSource.class), actionAux, (Function0) null), (PsbStatusListener) scopeReceiver.get(Reflection.getOrCreateKotlinClass(PsbStatusListener.class), actionAux, (Function0) null), (DoormanServicesListener) scopeReceiver.get(Reflection.getOrCreateKotlinClass(DoormanServicesListener.class), actionAux, (Function0) null), (BankingProtection) scopeReceiver.get(Reflection.getOrCreateKotlinClass(BankingProtection.class), actionAux, (Function0) null), (AboutSafeBankingService) scopeReceiver.get(Reflection.getOrCreateKotlinClass(AboutSafeBankingService.class), actionAux, (Function0) null), (AppInstallStore) scopeReceiver.get(Reflection.getOrCreateKotlinClass(AppInstallStore.class), actionAux, (Function0) null), (FeatureToggles) scopeReceiver.get(Reflection.getOrCreateKotlinClass(FeatureToggles.class), actionAux, (Function0) null), (FeatureController) scopeReceiver.get(Reflection.getOrCreateKotlinClass(FeatureController.class), actionAux, (Function0) null), (TelemetryReporter) scopeReceiver.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), actionAux, (Function0) null), (RefreshEulaUseCase) scopeReceiver.get(Reflection.getOrCreateKotlinClass(RefreshEulaUseCase.class), actionAux, (Function0) null), (SettingsStore2) scopeReceiver.get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), actionAux, (Function0) null), (FreaGroupController) scopeReceiver.get(Reflection.getOrCreateKotlinClass(FreaGroupController.class), actionAux, (Function0) null));
    }
}
