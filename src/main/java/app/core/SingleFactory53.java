/*
 * Builds GetVersionUseCase for Koin from the scope's ConfigSource; the same source type also feeds
 * BuildConfigCursorProvider and EventStoreWriter in this package.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SingleFactory53 extends Lambda<GetVersionUseCase> implements Function2<Scope, DefinitionParameters, GetVersionUseCase> {
    public static final SingleFactory53 INSTANCE = new SingleFactory53();

    SingleFactory53() {
        super(2);
    }

    @Override
    @NotNull
    public final GetVersionUseCase invoke(@NotNull Scope $receiver, @NotNull DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Each invoke resolves ConfigSource and constructs a new use case; if ConfigSource is
        // undefined, Koin throws here.
        return new GetVersionUseCase(
                (ConfigSource) $receiver.get(Reflection.getOrCreateKotlinClass(ConfigSource.class), null, null));
    }
}
