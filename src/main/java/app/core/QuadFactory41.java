/*
 * Assembles a PermissionGate for Koin from ActivityMonitor, SettingsStore2, SettingsUserTypeTask
 * and TransactionTask resolved in the calling scope. These are the same four types, in the same
 * order, that UltraPowerIntroGate receives first in QuintFactory49, which adds a
 * RecentActivityCheck.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class QuadFactory41 extends Lambda<PermissionGate> implements Function2<Scope, DefinitionParameters, PermissionGate> {
    public static final QuadFactory41 INSTANCE = new QuadFactory41();

    QuadFactory41() {
        super(2);
    }

    @Override
    @NotNull
    public final PermissionGate invoke(@NotNull Scope $receiver, @NotNull DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Each of the four lookups is by type alone; they run in the order written, and Koin
        // throws on the first type with no definition, leaving the rest unresolved.
        return new PermissionGate(
                (ActivityMonitor) $receiver.get(Reflection.getOrCreateKotlinClass(ActivityMonitor.class), null, null),
                (SettingsStore2) $receiver.get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), null, null),
                (SettingsUserTypeTask) $receiver.get(Reflection.getOrCreateKotlinClass(SettingsUserTypeTask.class), null, null),
                (TransactionTask) $receiver.get(Reflection.getOrCreateKotlinClass(TransactionTask.class), null, null));
    }
}
