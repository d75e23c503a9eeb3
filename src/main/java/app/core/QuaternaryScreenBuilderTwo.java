/*
 * Builds a HuaweiInstructionsProvider from six scope-resolved dependencies, including the use
 * cases that record that the Huawei introduction was shown and when. QuaternaryScreenRegistrar
 * installs INSTANCE as a factory definition.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class QuaternaryScreenBuilderTwo extends Lambda<HuaweiInstructionsProvider> implements Function2<Scope, DefinitionParameters, HuaweiInstructionsProvider> {
    public static final QuaternaryScreenBuilderTwo INSTANCE = new QuaternaryScreenBuilderTwo();


    QuaternaryScreenBuilderTwo() {
        super(2);
    }

    @Override
    public final HuaweiInstructionsProvider invoke(Scope $receiver, DefinitionParameters it) {
        // Both arguments are checked first, so a null never reaches the lookups.
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Lookups run in constructor order: TelemetryReporter first,
        // SetTimeForHuaweiIntroductionShownUseCase sixth. None uses a qualifier, so each default
        // binding is used.
        return new HuaweiInstructionsProvider((TelemetryReporter) $receiver.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), null, null), (SetHuaweiUltraPowerIntroductionShownUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(SetHuaweiUltraPowerIntroductionShownUseCase.class), null, null), (StartupStateResolver) $receiver.get(Reflection.getOrCreateKotlinClass(StartupStateResolver.class), null, null), (ActivityLaunchTask) $receiver.get(Reflection.getOrCreateKotlinClass(ActivityLaunchTask.class), null, null), (FlagSetter) $receiver.get(Reflection.getOrCreateKotlinClass(FlagSetter.class), null, null), (SetTimeForHuaweiIntroductionShownUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(SetTimeForHuaweiIntroductionShownUseCase.class), null, null));
    }
}
