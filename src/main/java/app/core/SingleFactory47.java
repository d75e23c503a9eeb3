/*
 * Builds NetworkStatusTask for Koin from the TimeLimitControl resolved out of the calling scope;
 * TimeLimitControl is also one of the services handed to ProtectionController2.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SingleFactory47 extends Lambda<NetworkStatusTask> implements Function2<Scope, DefinitionParameters, NetworkStatusTask> {
    public static final SingleFactory47 INSTANCE = new SingleFactory47();

    SingleFactory47() {
        super(2);
    }

    @Override
    @NotNull
    public final NetworkStatusTask invoke(@NotNull Scope $receiver, @NotNull DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Only the TimeLimitControl lookup happens per call; if it is missing from the scope, Koin
        // throws before the task is created.
        return new NetworkStatusTask(
                (TimeLimitControl) $receiver.get(Reflection.getOrCreateKotlinClass(TimeLimitControl.class), null, null));
    }
}
