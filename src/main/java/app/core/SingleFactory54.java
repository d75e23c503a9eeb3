/*
 * Provides DeleteOldEventsTask to Koin from the scope's SettingsStore2; StartupStateResolver
 * receives this task as its sixth argument.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SingleFactory54 extends Lambda<DeleteOldEventsTask> implements Function2<Scope, DefinitionParameters, DeleteOldEventsTask> {
    public static final SingleFactory54 INSTANCE = new SingleFactory54();

    SingleFactory54() {
        super(2);
    }

    @Override
    @NotNull
    public final DeleteOldEventsTask invoke(@NotNull Scope $receiver, @NotNull DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The store is resolved by type on every call and passed directly; a failed lookup throws
        // from Koin before any task exists.
        return new DeleteOldEventsTask(
                (SettingsStore2) $receiver.get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), null, null));
    }
}
