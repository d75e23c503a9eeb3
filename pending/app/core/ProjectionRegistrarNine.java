package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;

/**
 * Creates a new ProvisioningAction around the ServiceStateSource looked up with no qualifier. The
 * second argument is only null-checked, never read. It is registered as a Factory binding.
 */
final class ProjectionRegistrarNine extends Lambda implements Function2 {

    public static final ProjectionRegistrarNine INSTANCE = new ProjectionRegistrarNine();

    @Override
    public final Object invoke(Object object, Object object2) {
        ScopeReceiver scope = (ScopeReceiver) object;
        DefinitionParameters params = (DefinitionParameters) object2;
        Preconditions2.checkNotNullParameter(scope, "$receiver");
        Preconditions2.checkNotNullParameter(params, "it");
        Hooks.ActionAux qualifier = (Hooks.ActionAux) null;
        Function0 parameters = (Function0) null;
        ServiceStateSource serviceStateSource = (ServiceStateSource) scope.resolve(Reflection.getOrCreateKotlinClass(ServiceStateSource.class), qualifier, parameters);
        return new ProvisioningAction(serviceStateSource);
    }

    ProjectionRegistrarNine() {
        super(2);
    }
}
