/*
 * Builds a MiuiPromptGate for Koin from four collaborators pulled out of the calling scope; the
 * class keeps no state, and its single INSTANCE is reused for every invoke.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class FourServiceFactory30 extends Lambda<MiuiPromptGate> implements Function2<Scope, DefinitionParameters, MiuiPromptGate> {
    public static final FourServiceFactory30 INSTANCE = new FourServiceFactory30();

    FourServiceFactory30() {
        super(2);
    }

    @Override
    @NotNull
    public final MiuiPromptGate invoke(@NotNull Scope $receiver, @NotNull DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Java evaluates the four arguments left to right, so SettingsStore2 is resolved first and
        // SettingsUserTypeTask last; a missing definition for any of them makes Koin throw before
        // the gate exists.
        return new MiuiPromptGate(
                (SettingsStore2) $receiver.get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), null, null),
                (XiaomiDeviceChecker) $receiver.get(Reflection.getOrCreateKotlinClass(XiaomiDeviceChecker.class), null, null),
                (ContextStateTask) $receiver.get(Reflection.getOrCreateKotlinClass(ContextStateTask.class), null, null),
                (SettingsUserTypeTask) $receiver.get(Reflection.getOrCreateKotlinClass(SettingsUserTypeTask.class), null, null));
    }
}
