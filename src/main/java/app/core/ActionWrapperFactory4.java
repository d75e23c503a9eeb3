/*
 * Koin definition function that creates a NavigateManuallyUseCase around the Navigator found in
 * the calling scope; it keeps no state, and INSTANCE is its only object.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ActionWrapperFactory4 extends Lambda<NavigateManuallyUseCase> implements Function2<Scope, DefinitionParameters, NavigateManuallyUseCase> {
    public static final ActionWrapperFactory4 INSTANCE = new ActionWrapperFactory4();

    ActionWrapperFactory4() {
        // Arity 2 matches Function2: the scope comes first, then the definition parameters.
        super(2);
    }

    @Override
    @NotNull
    public final NavigateManuallyUseCase invoke(@NotNull Scope $receiver, @NotNull DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The Navigator lookup happens on every invoke, before the use case is constructed.
        return new NavigateManuallyUseCase(
                (Navigator) $receiver.get(Reflection.getOrCreateKotlinClass(Navigator.class), null, null));
    }
}
