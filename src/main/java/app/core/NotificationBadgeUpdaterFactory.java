/*
 * Koin definition function that resolves NotificationController from the calling scope and wraps
 * it in a new NotificationBadgeUpdater.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class NotificationBadgeUpdaterFactory extends Lambda implements Function2 {
    public static final NotificationBadgeUpdaterFactory INSTANCE = new NotificationBadgeUpdaterFactory();

    NotificationBadgeUpdaterFactory() {
        // Arity 2 covers the scope and the definition parameters.
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scopeReceiver = (Scope) obj;
        DefinitionParameters definitionArguments = (DefinitionParameters) obj2;
        Preconditions2.checkNotNullParameter(scopeReceiver, "$receiver");
        Preconditions2.checkNotNullParameter(definitionArguments, "it");
        // ExtraActionRegistrar declares NotificationBadgeUpdater as a factory, so this lookup runs
        // for every updater requested. It uses the unqualified NotificationController definition.
        NotificationController notificationController = (NotificationController) scopeReceiver.get(Reflection.getOrCreateKotlinClass(NotificationController.class), null, null);
        return new NotificationBadgeUpdater(notificationController);
    }
}
