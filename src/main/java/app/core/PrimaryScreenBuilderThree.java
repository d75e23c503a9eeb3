/*
 * Builds a ScanHistoryViewModel, the larger of the two scan-history models, from six dependencies
 * taken from the Koin scope. PrimaryScreenRegistrar installs INSTANCE as a factory definition.
 * Unlike ScanHistoryViewModel2, it needs ScanResultsDispatcher, AntiVirusToggleAction and both
 * deletion use cases, but not ScanHistoryProvider or ScanController.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class PrimaryScreenBuilderThree extends Lambda<ScanHistoryViewModel> implements Function2<Scope, DefinitionParameters, ScanHistoryViewModel> {
    public static final PrimaryScreenBuilderThree INSTANCE = new PrimaryScreenBuilderThree();


    PrimaryScreenBuilderThree() {
        super(2);
    }

    @Override
    public final ScanHistoryViewModel invoke(Scope $receiver, DefinitionParameters it) {
        // A null scope fails here, before any of the six lookups start.
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Every get uses an unqualified, parameterless lookup, so any other definition of these
        // types under a qualifier is never chosen; arguments resolve in constructor order,
        // NavigateManuallyUseCase first and TelemetryReporter last.
        return new ScanHistoryViewModel((NavigateManuallyUseCase)
                $receiver.get(Reflection.getOrCreateKotlinClass(NavigateManuallyUseCase.class), null, null), (ScanResultsDispatcher) $receiver.get(Reflection.getOrCreateKotlinClass(ScanResultsDispatcher.class), null, null), (AntiVirusToggleAction) $receiver.get(Reflection.getOrCreateKotlinClass(AntiVirusToggleAction.class), null, null), (RemoveInfectedFilesUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(RemoveInfectedFilesUseCase.class), null, null), (RequestDeletePermissionUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(RequestDeletePermissionUseCase.class), null, null), (TelemetryReporter) $receiver.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), null, null));
    }
}
