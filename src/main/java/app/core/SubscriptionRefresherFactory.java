/*
 * Koin definition function that resolves FreaGroupController from the calling scope and wraps it
 * in a new SubscriptionRefresher.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SubscriptionRefresherFactory extends Lambda implements Function2 {
    public static final SubscriptionRefresherFactory INSTANCE = new SubscriptionRefresherFactory();

    SubscriptionRefresherFactory() {
        // Arity 2 covers the scope and the definition parameters.
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scopeReceiver = (Scope) obj;
        DefinitionParameters definitionArguments = (DefinitionParameters) obj2;
        Preconditions2.checkNotNullParameter(scopeReceiver, "$receiver");
        Preconditions2.checkNotNullParameter(definitionArguments, "it");
        // ActionRegistrar registers SubscriptionRefresher as a factory, so every request runs this
        // lookup. The dependency is the unqualified FreaGroupController definition.
        FreaGroupController freaGroupController = (FreaGroupController) scopeReceiver.get(Reflection.getOrCreateKotlinClass(FreaGroupController.class), null, null);
        return new SubscriptionRefresher(freaGroupController);
    }
}
