/*
 * Koin body that builds a ConfigFlagTask around the unqualified SettingsStore2 resolved from the
 * calling scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class ProjectionSelectorFive extends Lambda implements Function2 {

    /**
     * Single stateless instance reused for every call.
     */
    public static final ProjectionSelectorFive INSTANCE = new ProjectionSelectorFive();

    @Override
    public final Object invoke(Object object, Object object2) {
        Scope scope = (Scope) object;
        DefinitionParameters params = (DefinitionParameters) object2;
        Preconditions2.checkNotNullParameter(scope, "$receiver");
        Preconditions2.checkNotNullParameter(params, "it");
        Qualifier qualifier = (Qualifier) null;
        // The nulls select the default binding of SettingsStore2 and forward no parameters.
        Function0 parameters = (Function0) null;
        // ProjectionSelectorThree resolves the same class for PermissionChecker; whether both
        // share one store depends on how SettingsStore2 is declared.
        SettingsStore2 settingsStore = (SettingsStore2) scope.get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), qualifier, parameters);
        return new ConfigFlagTask(settingsStore);
    }

    ProjectionSelectorFive() {
        super(2);
    }
}
