/*
 * Koin definition body for OpenLinkUseCase: it resolves a FinderSetupView and a TimedFeatureState
 * from the requesting scope, unqualified and without parameters, and passes both to the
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

final class ProjectionFactoryThree extends Lambda implements Function2 {

    /**
     * Holds no state, so one instance serves every call.
     */
    public static final ProjectionFactoryThree INSTANCE = new ProjectionFactoryThree();

    @Override
    public final Object invoke(Object object, Object object2) {
        Scope scope = (Scope) object;
        DefinitionParameters params = (DefinitionParameters) object2;
        Preconditions2.checkNotNullParameter(scope, "$receiver");
        Preconditions2.checkNotNullParameter(params, "it");
        // These nulls apply to both lookups: default definitions only, no forwarded parameters.
        Qualifier qualifier = (Qualifier) null;
        Function0 parameters = (Function0) null;
        FinderSetupView finderSetupView = (FinderSetupView) scope.get(Reflection.getOrCreateKotlinClass(FinderSetupView.class), qualifier, parameters);
        TimedFeatureState boxFeatureState = (TimedFeatureState) scope.get(Reflection.getOrCreateKotlinClass(TimedFeatureState.class), qualifier, parameters);
        // FinderSetupView first, TimedFeatureState second, matching the constructor's order.
        return new OpenLinkUseCase(finderSetupView, boxFeatureState);
    }

    ProjectionFactoryThree() {
        super(2);
    }
}
