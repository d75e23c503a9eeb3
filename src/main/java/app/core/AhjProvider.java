/*
 * Koin definition lambda that builds a ConsentSyncAction. It first builds an UpgradeInformation
 * from the Context and two values read from SettingsStore2, and resolves a Resolver. It then
 * gathers seventeen scope-resolved objects into a fixed-size list of VpnStateListener. That list,
 * plus seven more lookups, goes to the ConsentSyncAction constructor, and any failed lookup or
 * cast stops the whole build.
 */
package app.core;

import android.content.Context;

import java.util.Arrays;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

final class AhjProvider extends Lambda implements Function2 {
    public static final AhjProvider INSTANCE = new AhjProvider();

    AhjProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scopeReceiver = (Scope) receiver;
        DefinitionParameters noOpRunnable = (DefinitionParameters) parameters;
        Preconditions2.requireParameter(scopeReceiver, "$receiver");
        Preconditions2.requireParameter(noOpRunnable, "it");
        Qualifier actionAux = (Qualifier) null;
        // One null qualifier and one null supplier are shared by every lookup in this method,
        // twenty-eight in all, so every dependency comes from its default unqualified definition.
        Function0 function = (Function0) null;
        // SettingsStore2 is looked up twice here, once for getLastKnownOsApiVersion and once for
        // getAppVersion. Both calls run only when this definition runs, so later changes in the
        // store do not re-run them for this argument.
        UpgradeInformation vpnSessionConfig = new UpgradeInformation((Context) scopeReceiver.get(Reflection.getOrCreateKotlinClass(Context.class), actionAux, function), ((SettingsStore2) scopeReceiver.get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), actionAux, function)).getLastKnownOsApiVersion(), ((SettingsStore2) scopeReceiver.get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), actionAux, function)).getAppVersion());
        // The Resolver is resolved before any listener, so its definition runs first. It is passed
        // to the constructor second, right after the UpgradeInformation.
        Resolver resolver = (Resolver) scopeReceiver.get(Reflection.getOrCreateKotlinClass(Resolver.class), actionAux, function);
        // Each entry is resolved by its own class, then cast to VpnStateListener. Every one of
        // these seventeen types must implement it, or a ClassCastException is thrown here. Array
        // order becomes list order.
        VpnStateListener[] listeners = {(VpnStateListener) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ScanStore.class), actionAux, function), (VpnStateListener) scopeReceiver.get(Reflection.getOrCreateKotlinClass(AppInstallStore.class), actionAux, function), (VpnStateListener) scopeReceiver.get(Reflection.getOrCreateKotlinClass(BankingProtection.class), actionAux, function), (VpnStateListener) scopeReceiver.get(Reflection.getOrCreateKotlinClass(TimedFeatureState.class), actionAux, function), (VpnStateListener) scopeReceiver.get(Reflection.getOrCreateKotlinClass(PrivacyRepository.class), actionAux, function), (VpnStateListener) scopeReceiver.get(Reflection.getOrCreateKotlinClass(FinderController2.class), actionAux, function), (VpnStateListener) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ServiceStateSource.class), actionAux, function), (VpnStateListener) scopeReceiver.get(Reflection.getOrCreateKotlinClass(AccountController.class), actionAux, function), (VpnStateListener) scopeReceiver.get(Reflection.getOrCreateKotlinClass(SettingsController.class), actionAux, function), (VpnStateListener) scopeReceiver.get(Reflection.getOrCreateKotlinClass(CosmosSyncController.class), actionAux, function), (VpnStateListener) scopeReceiver.get(Reflection.getOrCreateKotlinClass(FeatureController.class), actionAux, function), (VpnStateListener) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ProtectionStatus.class), actionAux, function), (VpnStateListener) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ScheduleStatus.class), actionAux, function), (VpnStateListener) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ProtectionSettings.class), actionAux, function), (VpnStateListener) scopeReceiver.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), actionAux, function), (VpnStateListener) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ConfigChangeListener.class), actionAux, function), (VpnStateListener) scopeReceiver.get(Reflection.getOrCreateKotlinClass(BundleSource.class), actionAux, function)};
        Preconditions2.requireNonNullArgument(listeners, "elements");
        Preconditions2.requireNonNullArgument(listeners, "$this$asList");
        // Arrays.asList returns a fixed-size list backed by the array. set works, but add or
        // remove would throw UnsupportedOperationException, so the list cannot grow or shrink.
        List list = Arrays.asList(listeners);
        // ServiceStateSource, PrivacyRepository and ProtectionSettings are in this list and are
        // also passed as separate constructor arguments, so the action can receive the same
        // objects twice if their definitions yield shared instances.
        Preconditions2.requireNonNullValue(list, "ArraysUtilJVM.asList(this)");
        // SettingsStore2, ProtectionSettings, ServiceStateSource, PrivacyRepository and ConfigSource
        // are resolved again here, separately from their earlier lookups.
        return new ConsentSyncAction(vpnSessionConfig, resolver, list, (SettingsStore) scopeReceiver.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), actionAux, function), (ProtectionSettings) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ProtectionSettings.class), actionAux, function), (ServiceStateSource) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ServiceStateSource.class), actionAux, function), (AppResetTask) scopeReceiver.get(Reflection.getOrCreateKotlinClass(AppResetTask.class), actionAux, function), (LegacyFlagUseCase) scopeReceiver.get(Reflection.getOrCreateKotlinClass(LegacyFlagUseCase.class), actionAux, function), (PrivacyRepository) scopeReceiver.get(Reflection.getOrCreateKotlinClass(PrivacyRepository.class), actionAux, function), (ConfigSource) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ConfigSource.class), actionAux, function));
    }
}
