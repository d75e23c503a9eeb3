/*
 * Builds an AppSettingsHolder for Koin by resolving the scope's SettingsStore2 and passing it to
 * the constructor; the class is stateless, so the one INSTANCE can serve every call.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SingleServiceFactory34 extends Lambda<AppSettingsHolder> implements Function2<Scope, DefinitionParameters, AppSettingsHolder> {
    public static final SingleServiceFactory34 INSTANCE = new SingleServiceFactory34();

    SingleServiceFactory34() {
        super(2);
    }

    @Override
    @NotNull
    public final AppSettingsHolder invoke(@NotNull Scope $receiver, @NotNull DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // No qualifier and no parameters are given, so the unnamed SettingsStore2 definition is
        // used; Koin throws if none is registered.
        return new AppSettingsHolder(
                (SettingsStore2) $receiver.get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), null, null));
    }
}
