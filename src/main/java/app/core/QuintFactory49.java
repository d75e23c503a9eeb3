/*
 * Creates an UltraPowerIntroGate for Koin from five collaborators in the calling scope:
 * ActivityMonitor, SettingsStore2, SettingsUserTypeTask, TransactionTask and RecentActivityCheck.
 * The first four are resolved in the same order as for PermissionGate, and RecentActivityCheck,
 * which PairFactory46 builds from SettingsStore2 and ScheduleStatus, comes last.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class QuintFactory49 extends Lambda<UltraPowerIntroGate> implements Function2<Scope, DefinitionParameters, UltraPowerIntroGate> {
    public static final QuintFactory49 INSTANCE = new QuintFactory49();

    QuintFactory49() {
        super(2);
    }

    @Override
    @NotNull
    public final UltraPowerIntroGate invoke(@NotNull Scope $receiver, @NotNull DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // All five lookups pass no qualifier and no parameters, so the default definition of each
        // type is used; they run in argument order, each before the constructor call.
        return new UltraPowerIntroGate(
                (ActivityMonitor) $receiver.get(Reflection.getOrCreateKotlinClass(ActivityMonitor.class), null, null),
                (SettingsStore2) $receiver.get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), null, null),
                (SettingsUserTypeTask) $receiver.get(Reflection.getOrCreateKotlinClass(SettingsUserTypeTask.class), null, null),
                (TransactionTask) $receiver.get(Reflection.getOrCreateKotlinClass(TransactionTask.class), null, null),
                (RecentActivityCheck) $receiver.get(Reflection.getOrCreateKotlinClass(RecentActivityCheck.class), null, null));
    }
}
