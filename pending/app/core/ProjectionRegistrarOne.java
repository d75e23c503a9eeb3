/*
 * Supplies the Koin definition body that builds an ExpirationViewModel: when the container needs
 * one, it calls invoke with the requesting Scope and the definition parameters, and the body
 * resolves five collaborators from that scope before passing them, in fetch order, to the
 * constructor.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class ProjectionRegistrarOne extends Lambda implements Function2 {

    /**
     * Stateless, so this single shared instance serves every resolution.
     */
    public static final ProjectionRegistrarOne INSTANCE = new ProjectionRegistrarOne();

    @Override
    public final Object invoke(Object object, Object object2) {
        Scope scope = (Scope) object;
        DefinitionParameters params = (DefinitionParameters) object2;
        Preconditions2.checkNotNullParameter(scope, "$receiver");
        Preconditions2.checkNotNullParameter(params, "it");
        // A null qualifier and a null parameter supplier make each lookup below match only the
        // unqualified definition of the requested class, with nothing injected into it.
        Qualifier qualifier = (Qualifier) null;
        Function0 parameters = (Function0) null;
        ServiceStateSource serviceStateSource = (ServiceStateSource) scope.get(Reflection.getOrCreateKotlinClass(ServiceStateSource.class), qualifier, parameters);
        NotificationController notificationController = (NotificationController) scope.get(Reflection.getOrCreateKotlinClass(NotificationController.class), qualifier, parameters);
        NavigationLauncher navigationLauncher = (NavigationLauncher) scope.get(Reflection.getOrCreateKotlinClass(NavigationLauncher.class), qualifier, parameters);
        InitStatusSource initStatusSource = (InitStatusSource) scope.get(Reflection.getOrCreateKotlinClass(InitStatusSource.class), qualifier, parameters);
        // ProjectionRegistry declares SubscriptionSyncer as a factory, so under that declaration
        // each new view model receives its own syncer.
        SubscriptionSyncer syncerVar = (SubscriptionSyncer) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionSyncer.class), qualifier, parameters);
        return new ExpirationViewModel(serviceStateSource, notificationController, navigationLauncher, initStatusSource, syncerVar);
    }

    ProjectionRegistrarOne() {
        // Arity 2 matches the Function2 signature: scope first, then parameters.
        super(2);
    }
}
