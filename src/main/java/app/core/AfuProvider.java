/*
 * Koin definition lambda that wraps the scope's TelemetryReporter in a new TrackingProvider on
 * each invoke.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

final class AfuProvider extends Lambda implements Function2 {
    public static final AfuProvider INSTANCE = new AfuProvider();

    AfuProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scopeReceiver = (Scope) receiver;
        DefinitionParameters noOpRunnable = (DefinitionParameters) parameters;
        Preconditions2.requireParameter(scopeReceiver, "$receiver");
        Preconditions2.requireParameter(noOpRunnable, "it");
        Qualifier actionAux = (Qualifier) null;
        // AgxProvider builds a TrackingUseCase from the same TelemetryReporter lookup. Both depend
        // only on that one definition, with no qualifier to tell variants apart.
        return new TrackingProvider((TelemetryReporter) scopeReceiver.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), actionAux, (Function0) null));
    }
}
