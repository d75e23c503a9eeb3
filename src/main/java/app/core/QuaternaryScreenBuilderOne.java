/*
 * Builds a ProtectedModeViewModel from ComplianceStatusUseCase and DismissAndAdvanceLaunch,
 * resolved from the Koin scope. QuaternaryScreenRegistrar installs INSTANCE as a factory
 * definition.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class QuaternaryScreenBuilderOne extends Lambda<ProtectedModeViewModel> implements Function2<Scope, DefinitionParameters, ProtectedModeViewModel> {
    public static final QuaternaryScreenBuilderOne INSTANCE = new QuaternaryScreenBuilderOne();


    QuaternaryScreenBuilderOne() {
        super(2);
    }

    @Override
    public final ProtectedModeViewModel invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // The parameter set must not be null even though nothing is read from it.
        Intrinsics.checkParameterIsNotNull(it, "it");
        // ComplianceStatusUseCase is resolved before DismissAndAdvanceLaunch, so a missing
        // compliance binding is reported first.
        return new ProtectedModeViewModel((ComplianceStatusUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(ComplianceStatusUseCase.class), null, null), (DismissAndAdvanceLaunch) $receiver.get(Reflection.getOrCreateKotlinClass(DismissAndAdvanceLaunch.class), null, null));
    }
}
