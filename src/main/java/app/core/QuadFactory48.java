/*
 * Builds HuaweiIntroductionCheckUseCase for Koin from four dependencies pulled from the scope: a
 * TransactionTask, SetHuaweiUltraPowerIntroductionShownUseCase, FlagSetter and
 * SetTimeForHuaweiIntroductionShownUseCase. The last three are built from SettingsStore2 by
 * definition functions in this package.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class QuadFactory48 extends Lambda<HuaweiIntroductionCheckUseCase> implements Function2<Scope, DefinitionParameters, HuaweiIntroductionCheckUseCase> {
    public static final QuadFactory48 INSTANCE = new QuadFactory48();

    QuadFactory48() {
        super(2);
    }

    @Override
    @NotNull
    public final HuaweiIntroductionCheckUseCase invoke(@NotNull Scope $receiver, @NotNull DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Dependencies are resolved left to right in constructor order; a missing definition for
        // any of them stops construction with a Koin exception.
        return new HuaweiIntroductionCheckUseCase(
                (TransactionTask) $receiver.get(Reflection.getOrCreateKotlinClass(TransactionTask.class), null, null),
                (SetHuaweiUltraPowerIntroductionShownUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(SetHuaweiUltraPowerIntroductionShownUseCase.class), null, null),
                (FlagSetter) $receiver.get(Reflection.getOrCreateKotlinClass(FlagSetter.class), null, null),
                (SetTimeForHuaweiIntroductionShownUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(SetTimeForHuaweiIntroductionShownUseCase.class), null, null));
    }
}
