/*
 * Supplies RecentActivityCheck to Koin, wiring in the SettingsStore2 and ScheduleStatus found in
 * the calling scope, the same two types, in the same order, that PairFactory43 uses.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class PairFactory46 extends Lambda<RecentActivityCheck> implements Function2<Scope, DefinitionParameters, RecentActivityCheck> {
    public static final PairFactory46 INSTANCE = new PairFactory46();

    PairFactory46() {
        super(2);
    }

    @Override
    @NotNull
    public final RecentActivityCheck invoke(@NotNull Scope $receiver, @NotNull DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The casts follow the constructor's parameter types; an object resolved under one of
        // these classes but of another type would fail here with ClassCastException.
        return new RecentActivityCheck(
                (SettingsStore2) $receiver.get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), null, null),
                (ScheduleStatus) $receiver.get(Reflection.getOrCreateKotlinClass(ScheduleStatus.class), null, null));
    }
}
