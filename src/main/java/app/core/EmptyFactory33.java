/*
 * Koin definition function for TransactionTask, which needs nothing from the scope: invoke only
 * checks its two arguments and calls the no-argument constructor.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class EmptyFactory33 extends Lambda<TransactionTask> implements Function2<Scope, DefinitionParameters, TransactionTask> {
    public static final EmptyFactory33 INSTANCE = new EmptyFactory33();

    EmptyFactory33() {
        super(2);
    }

    @Override
    @NotNull
    public final TransactionTask invoke(@NotNull Scope $receiver, @NotNull DefinitionParameters it) {
        // Both checks throw before construction if Koin passes a null scope or a null parameter
        // holder.
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new TransactionTask();
    }
}
