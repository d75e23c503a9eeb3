/*
 * Builds an AntivirusDashboardViewModel by pulling each of its eighteen constructor dependencies
 * out of a Koin scope. The shared INSTANCE is a stateless two-argument function, shaped to be a
 * Koin definition that receives the scope doing the resolving and the definition parameters. Each
 * call creates a new view model from whatever the scope returns for each type.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;

final class ConnectionBindingsFactory extends Lambda<AntivirusDashboardViewModel> implements Function2<Scope, DefinitionParameters, AntivirusDashboardViewModel> {
    /**
     * The class has no other fields, so this one instance can serve every call.
     */
    public static final ConnectionBindingsFactory INSTANCE = new ConnectionBindingsFactory();

    ConnectionBindingsFactory() {
        // The 2 is the arity reported to Kotlin and matches the two parameters of invoke.
        super(2);
    }

    @Override
    public final AntivirusDashboardViewModel invoke(Scope receiver, DefinitionParameters params) {
        // Both arguments are null-checked, so a null throws before any dependency is resolved.
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // The definition parameters are only checked for null; none of their values reach the view
        // model.
        Intrinsics.checkNotNullParameter(params, "it");
        Scope scope = receiver;
        // With a null qualifier and this null parameter supplier, each lookup resolves the unnamed
        // binding of the requested type and passes it no arguments. If a type has no such binding,
        // Koin throws and no view model is created.
        Function0 parameters = null;
        // The arguments are resolved left to right in constructor order. If a later lookup throws,
        // the earlier dependencies have already been obtained from the scope.
        return new AntivirusDashboardViewModel((ObserveAntiVirusEnabledUseCase) scope.get(Reflection.getOrCreateKotlinClass(ObserveAntiVirusEnabledUseCase.class), (Qualifier) null, parameters), (ScanController) scope.get(Reflection.getOrCreateKotlinClass(ScanController.class), (Qualifier) null, parameters), (ScanResultsDispatcher) scope.get(Reflection.getOrCreateKotlinClass(ScanResultsDispatcher.class), (Qualifier) null, parameters), (ScanDateProvider) scope.get(Reflection.getOrCreateKotlinClass(ScanDateProvider.class), (Qualifier) null, parameters), (AntiVirusVersionAction) scope.get(Reflection.getOrCreateKotlinClass(AntiVirusVersionAction.class), (Qualifier) null, parameters), (AntivirusVersionUseCase) scope.get(Reflection.getOrCreateKotlinClass(AntivirusVersionUseCase.class), (Qualifier) null, parameters), (NetworkScanTask) scope.get(Reflection.getOrCreateKotlinClass(NetworkScanTask.class), (Qualifier) null, parameters), (PendingEventsAction) scope.get(Reflection.getOrCreateKotlinClass(PendingEventsAction.class), (Qualifier) null, parameters), (NavigateManuallyUseCase) scope.get(Reflection.getOrCreateKotlinClass(NavigateManuallyUseCase.class), (Qualifier) null, parameters), (AntiVirusToggleAction) scope.get(Reflection.getOrCreateKotlinClass(AntiVirusToggleAction.class), (Qualifier) null, parameters), (AntiVirusSwitchTask) scope.get(Reflection.getOrCreateKotlinClass(AntiVirusSwitchTask.class), (Qualifier) null, parameters), (NetworkStateProvider) scope.get(Reflection.getOrCreateKotlinClass(NetworkStateProvider.class), (Qualifier) null, parameters), (NetworkStatusTask) scope.get(Reflection.getOrCreateKotlinClass(NetworkStatusTask.class), (Qualifier) null, parameters), (AntiVirusCheck) scope.get(Reflection.getOrCreateKotlinClass(AntiVirusCheck.class), (Qualifier) null, parameters), (AntiVirusScanner) scope.get(Reflection.getOrCreateKotlinClass(AntiVirusScanner.class), (Qualifier) null, parameters), (ObserveAvFeatureUiStateUseCase) scope.get(Reflection.getOrCreateKotlinClass(ObserveAvFeatureUiStateUseCase.class), (Qualifier) null, parameters), (TelemetryReporter) scope.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), (Qualifier) null, parameters), (IsCorporateBuildUseCase) scope.get(Reflection.getOrCreateKotlinClass(IsCorporateBuildUseCase.class), (Qualifier) null, parameters));
    }
}
