/*
 * Koin definition body that resolves the unqualified ServiceStateSource from the calling scope and
 * returns a new VpnServiceController around it; ProjectionRegistry registers it as a factory, so
 * each request gets a fresh controller.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class ProjectionRegistrarFive extends Lambda implements Function2 {

    /**
     * One stateless instance reused for every invocation.
     */
    public static final ProjectionRegistrarFive INSTANCE = new ProjectionRegistrarFive();

    @Override
    public final Object invoke(Object object, Object object2) {
        Scope scope = (Scope) object;
        DefinitionParameters params = (DefinitionParameters) object2;
        Preconditions2.checkNotNullParameter(scope, "$receiver");
        Preconditions2.checkNotNullParameter(params, "it");
        Qualifier qualifier = (Qualifier) null;
        Function0 parameters = (Function0) null;
        ServiceStateSource serviceStateSource = (ServiceStateSource) scope.get(Reflection.getOrCreateKotlinClass(ServiceStateSource.class), qualifier, parameters);
        // The returned object is not cached here; any caching is decided by the kind it is
        // registered with.
        return new VpnServiceController(serviceStateSource);
    }

    ProjectionRegistrarFive() {
        super(2);
    }
}
