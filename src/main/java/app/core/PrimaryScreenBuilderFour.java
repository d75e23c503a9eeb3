/*
 * Builds an InfectedFileViewModel from four scope-resolved dependencies. PrimaryScreenRegistrar
 * registers the singleton INSTANCE as a factory definition, so a fresh view model comes back on
 * each lookup.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class PrimaryScreenBuilderFour extends Lambda<InfectedFileViewModel> implements Function2<Scope, DefinitionParameters, InfectedFileViewModel> {
    public static final PrimaryScreenBuilderFour INSTANCE = new PrimaryScreenBuilderFour();


    PrimaryScreenBuilderFour() {
        // The value 2 is the lambda's arity, which matches the scope and parameter arguments of
        // invoke.
        super(2);
    }

    @Override
    public final InfectedFileViewModel invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // The injection parameters are checked for null but never read, so values passed by a
        // caller have no effect on the result.
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The lookups resolve left to right in constructor order, from RemoveInfectedFilesUseCase
        // to TelemetryReporter; if one binding is missing, the lookup throws and no view model is
        // built.
        return new InfectedFileViewModel((RemoveInfectedFilesUseCase)
                $receiver.get(Reflection.getOrCreateKotlinClass(RemoveInfectedFilesUseCase.class), null, null), (RequestDeletePermissionUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(RequestDeletePermissionUseCase.class), null, null), (AntiVirusToggleAction) $receiver.get(Reflection.getOrCreateKotlinClass(AntiVirusToggleAction.class), null, null), (TelemetryReporter) $receiver.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), null, null));
    }
}
