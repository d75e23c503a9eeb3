package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Builds an AppProvisioner from eighteen scope lookups and creates none of its collaborators
 * itself. All of them, including AppResetTask, which AgyProvider constructs, must be resolvable in
 * this scope.
 */
final class AhgProvider extends Lambda implements Function2 {
    public static final AhgProvider INSTANCE = new AhgProvider();

    AhgProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scopeReceiver = (Scope) receiver;
        HuaweiInstructionsProvider.NoOpRunnable noOpRunnable = (HuaweiInstructionsProvider.NoOpRunnable) parameters;
        Preconditions2.requireParameter(scopeReceiver, "$receiver");
        Preconditions2.requireParameter(noOpRunnable, "it");
        Hooks.ActionAux actionAux = (Hooks.ActionAux) null;
        // Arguments are evaluated left to right, so lookups follow parameter order. If one throws,
        // later ones are skipped and no provisioner is made. Each cast must match the class given
        // to resolve.
        return new AppProvisioner((ServiceStateSource) scopeReceiver.resolve(Reflection.getOrCreateKotlinClass(ServiceStateSource.class), actionAux, (Function0) null), (CosmosSyncController) scopeReceiver.resolve(Reflection.getOrCreateKotlinClass(CosmosSyncController.class), actionAux, (Function0) null), (ConfigChangeListener) scopeReceiver.resolve(Reflection.getOrCreateKotlinClass(ConfigChangeListener.class), actionAux, (Function0) null), (ProtectionSettings) scopeReceiver.resolve(Reflection.getOrCreateKotlinClass(ProtectionSettings.class), actionAux, (Function0) null), (SettingsController) scopeReceiver.resolve(Reflection.getOrCreateKotlinClass(SettingsController.class), actionAux, (Function0) null), (AppResetTask) scopeReceiver.resolve(Reflection.kotlinClassOf(AppResetTask.class), actionAux, (Function0) null), (InitStatusSource) scopeReceiver.resolve(Reflection.getOrCreateKotlinClass(InitStatusSource.class), actionAux, (Function0) null), (PsbStatusListener) scopeReceiver.resolve(Reflection.getOrCreateKotlinClass(PsbStatusListener.class), actionAux, (Function0) null), (DoormanServicesListener) scopeReceiver.resolve(Reflection.getOrCreateKotlinClass(DoormanServicesListener.class), actionAux, (Function0) null), (StoreMarker) scopeReceiver.resolve(Reflection.kotlinClassOf(StoreMarker.class), actionAux, (Function0) null), (DataSubscriptionSource) scopeReceiver.resolve(Reflection.kotlinClassOf(DataSubscriptionSource.class), actionAux, (Function0) null), (AppInstallStore) scopeReceiver.resolve(Reflection.getOrCreateKotlinClass(AppInstallStore.class), actionAux, (Function0) null), (FeatureToggles) scopeReceiver.resolve(Reflection.kotlinClassOf(FeatureToggles.class), actionAux, (Function0) null), (FeatureController) scopeReceiver.resolve(Reflection.getOrCreateKotlinClass(FeatureController.class), actionAux, (Function0) null), (TelemetryReporter) scopeReceiver.resolve(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), actionAux, (Function0) null), (RefreshEulaUseCase) scopeReceiver.resolve(Reflection.kotlinClassOf(RefreshEulaUseCase.class), actionAux, (Function0) null), (SettingsStore2) scopeReceiver.resolve(Reflection.kotlinClassOf(SettingsStore2.class), actionAux, (Function0) null), (FreaGroupController) scopeReceiver.resolve(Reflection.getOrCreateKotlinClass(FreaGroupController.class), actionAux, (Function0) null));
    }
}
