/*
 * Supplies AppSettingsCursorProvider to Koin, built around the SettingsStore2 resolved from the
 * calling scope; TenantIdFilter receives this provider as its first argument.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ServiceFactory37 extends Lambda<AppSettingsCursorProvider> implements Function2<Scope, DefinitionParameters, AppSettingsCursorProvider> {
    public static final ServiceFactory37 INSTANCE = new ServiceFactory37();

    ServiceFactory37() {
        super(2);
    }

    @Override
    @NotNull
    public final AppSettingsCursorProvider invoke(@NotNull Scope $receiver, @NotNull DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The store is resolved from the scope on every invoke, then passed straight to the
        // constructor; the function keeps no reference to it.
        return new AppSettingsCursorProvider(
                (SettingsStore2) $receiver.get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), null, null));
    }
}
