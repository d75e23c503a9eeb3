/*
 * Supplies a BooleanFlagAction to Koin, built from the SettingsStore2 resolved in the calling
 * scope; invoke checks both arguments, performs the one lookup and returns the new action.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SingleServiceFactory31 extends Lambda<BooleanFlagAction> implements Function2<Scope, DefinitionParameters, BooleanFlagAction> {
    public static final SingleServiceFactory31 INSTANCE = new SingleServiceFactory31();

    SingleServiceFactory31() {
        super(2);
    }

    @Override
    @NotNull
    public final BooleanFlagAction invoke(@NotNull Scope $receiver, @NotNull DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Koin throws here if no SettingsStore2 is defined; a resolved object that is not a
        // SettingsStore2 fails the cast with ClassCastException.
        return new BooleanFlagAction(
                (SettingsStore2) $receiver.get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), null, null));
    }
}
