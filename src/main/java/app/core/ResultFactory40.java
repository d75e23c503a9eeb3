/*
 * Invoke runs one null check per argument, then a single type lookup in the scope, then the
 * constructor; nothing is cached between calls.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds the Xiaomi knowledge-base URL use case around the CosmosSyncController resolved from the receiver. The class holds no
 * state beyond INSTANCE.
 */
final class ResultFactory40 extends Lambda<ObserveXiaomiKnowledgeBaseUrlChangesInCosmosUseCase> implements Function2<Scope, DefinitionParameters, ObserveXiaomiKnowledgeBaseUrlChangesInCosmosUseCase> {
    public static final ResultFactory40 INSTANCE = new ResultFactory40();

    ResultFactory40() {
        // Passing 2 records the arity that Kotlin's Lambda base expects for a Function2, matching
        // the scope and parameters arguments.
        super(2);
    }

    @Override
    @NotNull
    public final ObserveXiaomiKnowledgeBaseUrlChangesInCosmosUseCase invoke(@NotNull Scope $receiver, @NotNull DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The lookup uses a null qualifier and null parameters, so only the default
        // CosmosSyncController definition can satisfy it; a missing definition makes Koin throw.
        return new ObserveXiaomiKnowledgeBaseUrlChangesInCosmosUseCase(
                (CosmosSyncController) $receiver.get(Reflection.getOrCreateKotlinClass(CosmosSyncController.class), null, null));
    }
}
