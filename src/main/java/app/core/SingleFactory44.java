/*
 * Supplies SettingsUserTypeTask to Koin from the scope's SettingsStore2; this task is a dependency
 * of MiuiPromptGate, PermissionGate, UltraPowerIntroGate and StartupStateResolver in this package.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SingleFactory44 extends Lambda<SettingsUserTypeTask> implements Function2<Scope, DefinitionParameters, SettingsUserTypeTask> {
    public static final SingleFactory44 INSTANCE = new SingleFactory44();

    SingleFactory44() {
        super(2);
    }

    @Override
    @NotNull
    public final SettingsUserTypeTask invoke(@NotNull Scope $receiver, @NotNull DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // A new task is constructed on each invoke, wrapping whatever SettingsStore2 the scope
        // returns for a lookup by type alone.
        return new SettingsUserTypeTask(
                (SettingsStore2) $receiver.get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), null, null));
    }
}
