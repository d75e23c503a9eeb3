/*
 * Koin module body that declares one definition. NotificationBadgeUpdater is created by
 * NotificationBadgeUpdaterFactory and registered as a factory, so every lookup builds a new
 * updater.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

final class ExtraActionRegistrar extends Lambda implements Function1 {
    public static final ExtraActionRegistrar INSTANCE = new ExtraActionRegistrar();

    ExtraActionRegistrar() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Module eligibilityBuilder = (Module) obj;
        Preconditions2.checkNotNullParameter(eligibilityBuilder, "$receiver");
        NotificationBadgeUpdaterFactory notificationBadgeUpdaterFactory = NotificationBadgeUpdaterFactory.INSTANCE;
        // The definition is keyed by the NotificationBadgeUpdater class, so a scope lookup of that
        // class finds this entry.
        BeanDefinition actionBinding = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(NotificationBadgeUpdater.class));
        Preconditions2.checkNotNullParameter(notificationBadgeUpdaterFactory, "<set-?>");
        actionBinding.definition = notificationBadgeUpdaterFactory;
        Preconditions2.checkNotNullParameter(Kind.Factory, "<set-?>");
        actionBinding.kind = Kind.Factory;
        eligibilityBuilder.declareDefinition(actionBinding, new Options());
        // Unit.INSTANCE satisfies the Function1 return type; the real effect is the
        // declareDefinition call on the module.
        return Unit.INSTANCE;
    }
}
