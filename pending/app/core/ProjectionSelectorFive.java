package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;

/**
 * Creates a new ConfigFlagTask around the SettingsStore2 looked up with no qualifier. The second
 * argument is only null-checked, never read.
 */
final class ProjectionSelectorFive extends Lambda implements Function2 {

    public static final ProjectionSelectorFive INSTANCE = new ProjectionSelectorFive();

    @Override
    public final Object invoke(Object object, Object object2) {
        ScopeReceiver scope = (ScopeReceiver) object;
        DefinitionParameters params = (DefinitionParameters) object2;
        Preconditions2.checkNotNullParameter(scope, "$receiver");
        Preconditions2.checkNotNullParameter(params, "it");
        Hooks.ActionAux qualifier = (Hooks.ActionAux) null;
        Function0 parameters = (Function0) null;
        SettingsStore2 settingsStore = (SettingsStore2) scope.resolve(Reflection.getOrCreateKotlinClass(SettingsStore2.class), qualifier, parameters);
        return new ConfigFlagTask(settingsStore);
    }

    ProjectionSelectorFive() {
        super(2);
    }
}
