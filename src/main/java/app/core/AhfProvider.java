/*
 * Koin definition lambda that builds a SetVpnTutorialShownUseCase over the SettingsStore2 from the
 * calling Scope.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

final class AhfProvider extends Lambda implements Function2 {
    public static final AhfProvider INSTANCE = new AhfProvider();

    AhfProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scopeReceiver = (Scope) receiver;
        DefinitionParameters noOpRunnable = (DefinitionParameters) parameters;
        Preconditions2.requireParameter(scopeReceiver, "$receiver");
        Preconditions2.requireParameter(noOpRunnable, "it");
        Qualifier actionAux = (Qualifier) null;
        // This definition depends only on SettingsStore2 and ignores its parameters, so it can be
        // built as soon as that store is resolvable.
        return new SetVpnTutorialShownUseCase((SettingsStore2) scopeReceiver.get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), actionAux, (Function0) null));
    }
}
