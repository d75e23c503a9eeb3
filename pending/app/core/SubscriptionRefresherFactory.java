package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a SubscriptionRefresher from the scope. ActionRegistrar binds this shared INSTANCE as the
 * provider for the SubscriptionRefresher class.
 */
final class SubscriptionRefresherFactory extends Lambda implements Function2 {
    public static final SubscriptionRefresherFactory INSTANCE = new SubscriptionRefresherFactory();

    SubscriptionRefresherFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScopeReceiver scopeReceiver = (ScopeReceiver) obj;
        DefinitionArguments definitionArguments = (DefinitionArguments) obj2;
        // A null receiver or argument holder throws here, before anything is resolved.
        Preconditions2.checkNotNullParameter(scopeReceiver, "$receiver");
        Preconditions2.checkNotNullParameter(definitionArguments, "it");
        FreaGroupController freaGroupController = (FreaGroupController) scopeReceiver.resolve(Reflection.kotlinClassOf(FreaGroupController.class), null, null);
        return new SubscriptionRefresher(freaGroupController);
    }
}
