package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds an AssetPackHost around the CosmosService resolved from the receiver. The class holds no
 * state beyond INSTANCE.
 */
final class ResultFactory40 extends Lambda<AssetPackFiles> implements Function2<Scope, DefinitionParameters, AssetPackFiles> {
    public static final ResultFactory40 INSTANCE = new ResultFactory40();

    ResultFactory40() {
        super(2);
    }

    @Override
    @NotNull
    public final AssetPackFiles invoke(@NotNull Scope $receiver, @NotNull DefinitionParameters it) {
        // Null arguments throw here, before the lookup.
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new AssetPackFiles(
                (CosmosService) $receiver.get(Reflection.getOrCreateKotlinClass(CosmosService.class), null, null));
    }
}
