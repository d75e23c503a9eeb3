/*
 * Koin definition lambda that constructs a SettingsCheckTask over the SettingsStore2 taken from
 * the calling Scope.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

final class AfyProvider extends Lambda implements Function2 {
    public static final AfyProvider INSTANCE = new AfyProvider();

    AfyProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scopeReceiver = (Scope) receiver;
        DefinitionParameters noOpRunnable = (DefinitionParameters) parameters;
        Preconditions2.requireParameter(scopeReceiver, "$receiver");
        Preconditions2.requireParameter(noOpRunnable, "it");
        Qualifier actionAux = (Qualifier) null;
        // The lookup is unqualified, so only the default SettingsStore2 definition can be reached
        // from here. The definition parameters are ignored.
        return new SettingsCheckTask((SettingsStore2) scopeReceiver.get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), actionAux, (Function0) null));
    }
}
