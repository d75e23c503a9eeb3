/*
 * Creates a FlagSetter for Koin from the SettingsStore2 in the calling scope;
 * HuaweiIntroductionCheckUseCase takes it as its third argument.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SingleFactory45 extends Lambda<FlagSetter> implements Function2<Scope, DefinitionParameters, FlagSetter> {
    public static final SingleFactory45 INSTANCE = new SingleFactory45();

    SingleFactory45() {
        super(2);
    }

    @Override
    @NotNull
    public final FlagSetter invoke(@NotNull Scope $receiver, @NotNull DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The cast to SettingsStore2 matches the constructor's parameter, and the lookup fails
        // with a Koin exception if that type is not defined in the scope.
        return new FlagSetter(
                (SettingsStore2) $receiver.get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), null, null));
    }
}
