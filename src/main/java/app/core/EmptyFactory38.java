/*
 * Supplies a FeatureFlags for Koin by calling its no-argument constructor; nothing is resolved
 * from the scope, so this definition has no dependencies that can fail.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class EmptyFactory38 extends Lambda<FeatureFlags> implements Function2<Scope, DefinitionParameters, FeatureFlags> {
    public static final EmptyFactory38 INSTANCE = new EmptyFactory38();

    EmptyFactory38() {
        super(2);
    }

    @Override
    @NotNull
    public final FeatureFlags invoke(@NotNull Scope $receiver, @NotNull DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Each call constructs a fresh object; whether Koin reuses it depends on how the
        // definition is registered.
        return new FeatureFlags();
    }
}
