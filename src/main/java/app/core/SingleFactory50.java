/*
 * Supplies an EventPruner to Koin, built around the scope's AccountController, the same type
 * ProtectionController2 receives as its eleventh argument.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SingleFactory50 extends Lambda<EventPruner> implements Function2<Scope, DefinitionParameters, EventPruner> {
    public static final SingleFactory50 INSTANCE = new SingleFactory50();

    SingleFactory50() {
        super(2);
    }

    @Override
    @NotNull
    public final EventPruner invoke(@NotNull Scope $receiver, @NotNull DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // AccountController is looked up by type with a null qualifier and null parameters; a
        // missing definition makes Koin throw.
        return new EventPruner(
                (AccountController) $receiver.get(Reflection.getOrCreateKotlinClass(AccountController.class), null, null));
    }
}
