/*
 * Koin definition lambda that constructs a ConfigToggleHandler from the FeatureToggles and
 * ConfigSource held in the calling Scope, ignoring the definition parameters it is given.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

final class AhaProvider extends Lambda implements Function2 {
    public static final AhaProvider INSTANCE = new AhaProvider();

    AhaProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scopeReceiver = (Scope) receiver;
        DefinitionParameters noOpRunnable = (DefinitionParameters) parameters;
        Preconditions2.requireParameter(scopeReceiver, "$receiver");
        Preconditions2.requireParameter(noOpRunnable, "it");
        // Both lookups share this null qualifier and the null supplier below, so each gets the
        // unqualified default binding.
        Qualifier actionAux = (Qualifier) null;
        Function0 function = (Function0) null;
        // FeatureToggles is resolved before ConfigSource, matching the constructor's argument
        // order.
        return new ConfigToggleHandler((FeatureToggles) scopeReceiver.get(Reflection.getOrCreateKotlinClass(FeatureToggles.class), actionAux, function), (ConfigSource) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ConfigSource.class), actionAux, function));
    }
}
