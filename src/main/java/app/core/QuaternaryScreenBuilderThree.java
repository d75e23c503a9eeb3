/*
 * Builds an XiaomiInstructionsViewModel from seven dependencies taken from the Koin scope. They
 * cover telemetry, link opening, a boolean flag action, marking the instructions as shown, startup
 * state, navigation and knowledge-base URL observation. QuaternaryScreenRegistrar installs
 * INSTANCE as a factory definition, so each request gets a fresh view model.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class QuaternaryScreenBuilderThree extends Lambda<XiaomiInstructionsViewModel> implements Function2<Scope, DefinitionParameters, XiaomiInstructionsViewModel> {
    public static final QuaternaryScreenBuilderThree INSTANCE = new QuaternaryScreenBuilderThree();


    QuaternaryScreenBuilderThree() {
        super(2);
    }

    @Override
    public final XiaomiInstructionsViewModel invoke(Scope $receiver, DefinitionParameters it) {
        // A null scope throws here, before any of the seven lookups.
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // All seven arguments resolve left to right in constructor order, from TelemetryReporter
        // to ObserveXiaomiKnowledgeBaseUrlChangesInCosmosUseCase; each is an unqualified lookup,
        // and the first missing binding stops construction.
        return new XiaomiInstructionsViewModel((TelemetryReporter) $receiver.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), null, null), (OpenLinkUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(OpenLinkUseCase.class), null, null), (BooleanFlagAction) $receiver.get(Reflection.getOrCreateKotlinClass(BooleanFlagAction.class), null, null), (SetXiaomiFamilyRulesOrFinderInstructionsShownUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(SetXiaomiFamilyRulesOrFinderInstructionsShownUseCase.class), null, null), (StartupStateResolver) $receiver.get(Reflection.getOrCreateKotlinClass(StartupStateResolver.class), null, null), (NavigateManuallyUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(NavigateManuallyUseCase.class), null, null), (ObserveXiaomiKnowledgeBaseUrlChangesInCosmosUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(ObserveXiaomiKnowledgeBaseUrlChangesInCosmosUseCase.class), null, null));
    }
}
