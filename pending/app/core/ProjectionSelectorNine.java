package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;

/**
 * Creates a new PrivacyResultBuilder around the AppDependency looked up with no qualifier. The
 * second argument is only null-checked, never read.
 */
final class ProjectionSelectorNine extends Lambda implements Function2 {

    public static final ProjectionSelectorNine INSTANCE = new ProjectionSelectorNine();

    @Override
    public final Object invoke(Object object, Object object2) {
        ScopeReceiver scope = (ScopeReceiver) object;
        DefinitionParameters params = (DefinitionParameters) object2;
        Preconditions2.checkNotNullParameter(scope, "$receiver");
        Preconditions2.checkNotNullParameter(params, "it");
        Hooks.ActionAux qualifier = (Hooks.ActionAux) null;
        Function0 parameters = (Function0) null;
        AppDependency appDependency = (AppDependency) scope.resolve(Reflection.getOrCreateKotlinClass(AppDependency.class), qualifier, parameters);
        return new PrivacyResultBuilder(appDependency);
    }

    ProjectionSelectorNine() {
        super(2);
    }
}
