/*
 * Koin definition lambda that returns a new TrackingUseCase built on the scope's
 * TelemetryReporter.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

final class AgxProvider extends Lambda implements Function2 {
    public static final AgxProvider INSTANCE = new AgxProvider();

    AgxProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scopeReceiver = (Scope) receiver;
        DefinitionParameters noOpRunnable = (DefinitionParameters) parameters;
        Preconditions2.requireParameter(scopeReceiver, "$receiver");
        Preconditions2.requireParameter(noOpRunnable, "it");
        Qualifier actionAux = (Qualifier) null;
        // Each invoke makes a new use case. The TelemetryReporter it receives is whatever the
        // scope's definition yields, which may be the same object TrackingProvider gets in
        // AfuProvider.
        return new TrackingUseCase((TelemetryReporter) scopeReceiver.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), actionAux, (Function0) null));
    }
}
