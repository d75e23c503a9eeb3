/*
 * Provides BuildConfigCursorProvider to Koin by resolving the scope's ConfigSource and passing it
 * to the constructor; TenantIdFilter in PairFactory39 takes this provider as its second argument.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class RequestFactory36 extends Lambda<BuildConfigCursorProvider> implements Function2<Scope, DefinitionParameters, BuildConfigCursorProvider> {
    public static final RequestFactory36 INSTANCE = new RequestFactory36();

    RequestFactory36() {
        super(2);
    }

    @Override
    @NotNull
    public final BuildConfigCursorProvider invoke(@NotNull Scope $receiver, @NotNull DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Lookup is by type with no qualifier or parameters; if ConfigSource is not registered,
        // Koin throws and no provider is created.
        return new BuildConfigCursorProvider(
                (ConfigSource) $receiver.get(Reflection.getOrCreateKotlinClass(ConfigSource.class), null, null));
    }
}
