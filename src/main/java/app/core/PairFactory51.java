/*
 * Builds a ChromeBrowserCheck for Koin from the scope's Android Context and SettingsStore2; the
 * function holds no state, and INSTANCE is shared across calls.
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

final class PairFactory51 extends Lambda<ChromeBrowserCheck> implements Function2<Scope, DefinitionParameters, ChromeBrowserCheck> {
    public static final PairFactory51 INSTANCE = new PairFactory51();

    PairFactory51() {
        super(2);
    }

    @Override
    @NotNull
    public final ChromeBrowserCheck invoke(@NotNull Scope $receiver, @NotNull DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Context is resolved first, then SettingsStore2; both lookups pass a null qualifier and
        // null parameters, so only the default definitions of those types are consulted.
        return new ChromeBrowserCheck(
                (Context) $receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                (SettingsStore2) $receiver.get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), null, null));
    }
}
