/*
 * Koin definition function that builds a SubscriptionInfoChecker from FreaGroupController,
 * ServiceStateSource and TelemetryReporter, all looked up from the calling scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SubscriptionInfoCheckerFactory extends Lambda implements Function2 {
    public static final SubscriptionInfoCheckerFactory INSTANCE = new SubscriptionInfoCheckerFactory();

    SubscriptionInfoCheckerFactory() {
        // Arity 2 covers the scope and the definition parameters.
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scopeReceiver = (Scope) obj;
        DefinitionParameters definitionArguments = (DefinitionParameters) obj2;
        Preconditions2.checkNotNullParameter(scopeReceiver, "$receiver");
        Preconditions2.checkNotNullParameter(definitionArguments, "it");
        FreaGroupController freaGroupController = (FreaGroupController) scopeReceiver.get(Reflection.getOrCreateKotlinClass(FreaGroupController.class), null, null);
        ServiceStateSource serviceStateSource = (ServiceStateSource) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ServiceStateSource.class), null, null);
        // TelemetryReporter is resolved last, inside the constructor call, after the two locals.
        // ActionRegistrar declares the checker as Kind.Factory, so all three lookups repeat on
        // each request, and each needs its class registered.
        return new SubscriptionInfoChecker(freaGroupController, serviceStateSource, (TelemetryReporter) scopeReceiver.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), null, null));
    }
}
