/*
 * Koin definition lambda that constructs an AppSettingsUpdateUseCase over the scope's
 * SettingsStore2.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

final class AknProvider extends Lambda implements Function2 {
    public static final AknProvider INSTANCE = new AknProvider();

    AknProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scopeReceiver = (Scope) receiver;
        DefinitionParameters noOpRunnable = (DefinitionParameters) parameters;
        Preconditions2.requireParameter(scopeReceiver, "$receiver");
        Preconditions2.requireParameter(noOpRunnable, "it");
        Qualifier actionAux = (Qualifier) null;
        // Each invoke makes a new use case whose store is resolved with no qualifier and no
        // parameters. This lambda's own DefinitionParameters are ignored.
        return new AppSettingsUpdateUseCase((SettingsStore2) scopeReceiver.get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), actionAux, (Function0) null));
    }
}
