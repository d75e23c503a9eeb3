package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;

/**
 * Creates a new OpenLinkUseCase from FinderSetupView and TimedFeatureState, both looked up with no
 * qualifier or parameters. Their order must match the constructor's. The second argument is only
 * null-checked.
 */
final class ProjectionFactoryThree extends Lambda implements Function2 {

    public static final ProjectionFactoryThree INSTANCE = new ProjectionFactoryThree();

    @Override
    public final Object invoke(Object object, Object object2) {
        ScopeReceiver scope = (ScopeReceiver) object;
        DefinitionParameters params = (DefinitionParameters) object2;
        Preconditions2.checkNotNullParameter(scope, "$receiver");
        Preconditions2.checkNotNullParameter(params, "it");
        Hooks.ActionAux qualifier = (Hooks.ActionAux) null;
        Function0 parameters = (Function0) null;
        FinderSetupView finderSetupView = (FinderSetupView) scope.resolve(Reflection.getOrCreateKotlinClass(FinderSetupView.class), qualifier, parameters);
        TimedFeatureState boxFeatureState = (TimedFeatureState) scope.resolve(Reflection.getOrCreateKotlinClass(TimedFeatureState.class), qualifier, parameters);
        return new OpenLinkUseCase(finderSetupView, boxFeatureState);
    }

    ProjectionFactoryThree() {
        super(2);
    }
}
