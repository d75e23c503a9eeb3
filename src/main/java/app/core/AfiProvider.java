/*
 * Koin definition lambda that builds a BatteryOptimizationChecker around the
 * BackgroundRestrictionChecker resolved from the calling Scope.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

final class AfiProvider extends Lambda implements Function2 {
    public static final AfiProvider INSTANCE = new AfiProvider();

    AfiProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scopeReceiver = (Scope) receiver;
        DefinitionParameters noOpRunnable = (DefinitionParameters) parameters;
        Preconditions2.requireParameter(scopeReceiver, "$receiver");
        Preconditions2.requireParameter(noOpRunnable, "it");
        Qualifier actionAux = (Qualifier) null;
        // AfgProvider's notifier asks the scope for the same BackgroundRestrictionChecker type, so
        // both receive whatever that type's unqualified definition yields.
        return new BatteryOptimizationChecker((BackgroundRestrictionChecker) scopeReceiver.get(Reflection.getOrCreateKotlinClass(BackgroundRestrictionChecker.class), actionAux, (Function0) null));
    }
}
