package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;

/**
 * Creates a new SubscriptionChecker around the FreaGroupController looked up with no qualifier.
 * The second argument is only null-checked, never read. It is registered as a Factory binding.
 */
final class ProjectionRegistrarTwo extends Lambda implements Function2 {

    public static final ProjectionRegistrarTwo INSTANCE = new ProjectionRegistrarTwo();

    @Override
    public final Object invoke(Object object, Object object2) {
        ScopeReceiver scope = (ScopeReceiver) object;
        DefinitionParameters params = (DefinitionParameters) object2;
        Preconditions2.checkNotNullParameter(scope, "$receiver");
        Preconditions2.checkNotNullParameter(params, "it");
        Hooks.ActionAux qualifier = (Hooks.ActionAux) null;
        Function0 parameters = (Function0) null;
        FreaGroupController freaGroupController = (FreaGroupController) scope.resolve(Reflection.getOrCreateKotlinClass(FreaGroupController.class), qualifier, parameters);
        return new SubscriptionChecker(freaGroupController);
    }

    ProjectionRegistrarTwo() {
        super(2);
    }
}
