package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a SubscriptionInfoChecker. ActionRegistrar binds this shared INSTANCE as the provider for
 * the SubscriptionInfoChecker class.
 */
final class SubscriptionInfoCheckerFactory extends Lambda implements Function2 {
    public static final SubscriptionInfoCheckerFactory INSTANCE = new SubscriptionInfoCheckerFactory();

    SubscriptionInfoCheckerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScopeReceiver scopeReceiver = (ScopeReceiver) obj;
        DefinitionArguments definitionArguments = (DefinitionArguments) obj2;
        Preconditions2.checkNotNullParameter(scopeReceiver, "$receiver");
        Preconditions2.checkNotNullParameter(definitionArguments, "it");
        FreaGroupController freaGroupController = (FreaGroupController) scopeReceiver.resolve(Reflection.kotlinClassOf(FreaGroupController.class), null, null);
        ServiceStateSource serviceStateSource = (ServiceStateSource) scopeReceiver.resolve(Reflection.kotlinClassOf(ServiceStateSource.class), null, null);
        // Dependencies are resolved in constructor order: group controller, then service state,
        // then the telemetry reporter inline as the third argument. A wrong type from resolve
        // fails at the cast.
        return new SubscriptionInfoChecker(freaGroupController, serviceStateSource, (TelemetryReporter) scopeReceiver.resolve(Reflection.kotlinClassOf(TelemetryReporter.class), null, null));
    }
}
