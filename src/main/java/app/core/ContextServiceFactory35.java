/*
 * Resolves an Android Context from the Koin scope and wraps it in a new ContextStateTask each time
 * invoke runs; the function itself holds no fields beyond INSTANCE.
 */
package app.core;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ContextServiceFactory35 extends Lambda<ContextStateTask> implements Function2<Scope, DefinitionParameters, ContextStateTask> {
    public static final ContextServiceFactory35 INSTANCE = new ContextServiceFactory35();

    ContextServiceFactory35() {
        super(2);
    }

    @Override
    @NotNull
    public final ContextStateTask invoke(@NotNull Scope $receiver, @NotNull DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Context is looked up by its class with no qualifier, so whatever Context definition the
        // scope registers under that type is the one passed in.
        return new ContextStateTask(
                (Context) $receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
