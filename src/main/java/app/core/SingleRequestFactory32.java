/*
 * Creates an EventStoreWriter for Koin by resolving the ConfigSource registered in the calling
 * scope and passing it to the constructor; INSTANCE is the only object of this stateless class.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SingleRequestFactory32 extends Lambda<EventStoreWriter> implements Function2<Scope, DefinitionParameters, EventStoreWriter> {
    public static final SingleRequestFactory32 INSTANCE = new SingleRequestFactory32();

    SingleRequestFactory32() {
        super(2);
    }

    @Override
    @NotNull
    public final EventStoreWriter invoke(@NotNull Scope $receiver, @NotNull DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // No qualifier and no parameters are used, so the default ConfigSource definition is the
        // one injected.
        return new EventStoreWriter(
                (ConfigSource) $receiver.get(Reflection.getOrCreateKotlinClass(ConfigSource.class), null, null));
    }
}
