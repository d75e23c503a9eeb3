/*
 * Builds SetHuaweiUltraPowerIntroductionShownUseCase for Koin around the scope's SettingsStore2;
 * HuaweiIntroductionCheckUseCase in QuadFactory48 takes the result as its second argument.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SingleFactory42 extends Lambda<SetHuaweiUltraPowerIntroductionShownUseCase> implements Function2<Scope, DefinitionParameters, SetHuaweiUltraPowerIntroductionShownUseCase> {
    public static final SingleFactory42 INSTANCE = new SingleFactory42();

    SingleFactory42() {
        // Arity 2 covers the scope and the definition parameters.
        super(2);
    }

    @Override
    @NotNull
    public final SetHuaweiUltraPowerIntroductionShownUseCase invoke(@NotNull Scope $receiver, @NotNull DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Nothing but the store is needed; the lookup passes no qualifier and no parameters, and
        // Koin throws here if SettingsStore2 has no definition.
        return new SetHuaweiUltraPowerIntroductionShownUseCase(
                (SettingsStore2) $receiver.get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), null, null));
    }
}
