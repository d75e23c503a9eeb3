/*
 * Builds a ScanHistoryViewModel2 for the Koin container. invoke resolves four collaborators from
 * the given scope and passes them straight to the constructor. PrimaryScreenRegistrar installs the
 * shared INSTANCE as a factory definition, so this runs on every request for the type.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class PrimaryScreenBuilderFive extends Lambda<ScanHistoryViewModel2> implements Function2<Scope, DefinitionParameters, ScanHistoryViewModel2> {
    /**
     * One stateless instance serves every request, so the registrar can hand out the same object
     * each time.
     */
    public static final PrimaryScreenBuilderFive INSTANCE = new PrimaryScreenBuilderFive();


    PrimaryScreenBuilderFive() {
        super(2);
    }

    @Override
    public final ScanHistoryViewModel2 invoke(Scope $receiver, DefinitionParameters it) {
        // Both arguments are checked before any lookup, so a null scope or parameter set throws
        // before anything is resolved.
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Each get passes no qualifier and no parameters, so the default binding of each type is
        // used; lookups run left to right, and a missing binding aborts construction.
        return new ScanHistoryViewModel2((ScanHistoryProvider)
                $receiver.get(Reflection.getOrCreateKotlinClass(ScanHistoryProvider.class), null, null), (ScanController) $receiver.get(Reflection.getOrCreateKotlinClass(ScanController.class), null, null), (NavigateManuallyUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(NavigateManuallyUseCase.class), null, null), (TelemetryReporter) $receiver.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), null, null));
    }
}
