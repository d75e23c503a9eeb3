/*
 * Creates a TenantIdFilter for Koin from two cursor providers resolved in the calling scope,
 * AppSettingsCursorProvider then BuildConfigCursorProvider; the function has no fields besides
 * INSTANCE.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class PairFactory39 extends Lambda<TenantIdFilter> implements Function2<Scope, DefinitionParameters, TenantIdFilter> {
    public static final PairFactory39 INSTANCE = new PairFactory39();

    PairFactory39() {
        super(2);
    }

    @Override
    @NotNull
    public final TenantIdFilter invoke(@NotNull Scope $receiver, @NotNull DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Both providers are looked up by type with no qualifier; if either has no definition,
        // Koin throws and no filter is made.
        return new TenantIdFilter(
                (AppSettingsCursorProvider) $receiver.get(Reflection.getOrCreateKotlinClass(AppSettingsCursorProvider.class), null, null),
                (BuildConfigCursorProvider) $receiver.get(Reflection.getOrCreateKotlinClass(BuildConfigCursorProvider.class), null, null));
    }
}
