/*
 * Produces an ActivationController for Koin from the scope's ServiceStateSource and
 * TelemetryReporter; ProjectionRegistry binds this body with Kind.Factory, so every resolution
 * constructs a new controller, while the two dependencies follow whatever kinds they were declared
 * with.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class ProjectionRegistrarFour extends Lambda implements Function2 {

    public static final ProjectionRegistrarFour INSTANCE = new ProjectionRegistrarFour();

    @Override
    public final Object invoke(Object object, Object object2) {
        Scope scope = (Scope) object;
        DefinitionParameters params = (DefinitionParameters) object2;
        Preconditions2.checkNotNullParameter(scope, "$receiver");
        Preconditions2.checkNotNullParameter(params, "it");
        // The nulls select the default, unqualified binding of each class and forward no
        // parameters.
        Qualifier qualifier = (Qualifier) null;
        Function0 parameters = (Function0) null;
        ServiceStateSource serviceStateSource = (ServiceStateSource) scope.get(Reflection.getOrCreateKotlinClass(ServiceStateSource.class), qualifier, parameters);
        TelemetryReporter telemetryReporter = (TelemetryReporter) scope.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), qualifier, parameters);
        // Service state first, telemetry second, in constructor order.
        return new ActivationController(serviceStateSource, telemetryReporter);
    }

    ProjectionRegistrarFour() {
        super(2);
    }
}
