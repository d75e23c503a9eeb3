package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a NotificationBadgeUpdater. ExtraActionRegistrar binds this INSTANCE, and its single
 * dependency is a NotificationController from the scope.
 */
final class NotificationBadgeUpdaterFactory extends Lambda implements Function2 {
    public static final NotificationBadgeUpdaterFactory INSTANCE = new NotificationBadgeUpdaterFactory();

    NotificationBadgeUpdaterFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScopeReceiver scopeReceiver = (ScopeReceiver) obj;
        DefinitionArguments definitionArguments = (DefinitionArguments) obj2;
        // A null receiver or argument holder throws before resolve.
        Preconditions2.checkNotNullParameter(scopeReceiver, "$receiver");
        Preconditions2.checkNotNullParameter(definitionArguments, "it");
        NotificationController notificationController = (NotificationController) scopeReceiver.resolve(Reflection.kotlinClassOf(NotificationController.class), null, null);
        return new NotificationBadgeUpdater(notificationController);
    }
}
