/*
 * Koin definition function that builds SetTimeForHuaweiIntroductionShownUseCase from the scope's
 * SettingsStore2 and ScheduleStatus; invoke checks its arguments, resolves both dependencies in
 * constructor order and returns the new use case.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class PairFactory43 extends Lambda<SetTimeForHuaweiIntroductionShownUseCase> implements Function2<Scope, DefinitionParameters, SetTimeForHuaweiIntroductionShownUseCase> {
    public static final PairFactory43 INSTANCE = new PairFactory43();

    PairFactory43() {
        super(2);
    }

    @Override
    @NotNull
    public final SetTimeForHuaweiIntroductionShownUseCase invoke(@NotNull Scope $receiver, @NotNull DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // SettingsStore2 is resolved before ScheduleStatus because Java evaluates constructor
        // arguments left to right; a failure in the first lookup means the second never runs.
        return new SetTimeForHuaweiIntroductionShownUseCase(
                (SettingsStore2) $receiver.get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), null, null),
                (ScheduleStatus) $receiver.get(Reflection.getOrCreateKotlinClass(ScheduleStatus.class), null, null));
    }
}
