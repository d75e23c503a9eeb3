/*
 * Builds an AppControlViewModel3 for Koin from two collaborators resolved out of the requesting
 * scope, a PrivacyRepository and an AppInstallStore, both unqualified and without parameters.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class ProjectionSelectorEleven extends Lambda implements Function2 {

    /**
     * Stateless; one instance serves every resolution.
     */
    public static final ProjectionSelectorEleven INSTANCE = new ProjectionSelectorEleven();

    @Override
    public final Object invoke(Object object, Object object2) {
        Scope scope = (Scope) object;
        DefinitionParameters params = (DefinitionParameters) object2;
        // The scope and the parameters go through Preconditions2 under their Kotlin names; only
        // the scope is used afterwards.
        Preconditions2.checkNotNullParameter(scope, "$receiver");
        Preconditions2.checkNotNullParameter(params, "it");
        Qualifier qualifier = (Qualifier) null;
        Function0 parameters = (Function0) null;
        PrivacyRepository appDependency = (PrivacyRepository) scope.get(Reflection.getOrCreateKotlinClass(PrivacyRepository.class), qualifier, parameters);
        AppInstallStore appInstallStore = (AppInstallStore) scope.get(Reflection.getOrCreateKotlinClass(AppInstallStore.class), qualifier, parameters);
        // Repository first, install store second, matching the constructor.
        return new AppControlViewModel3(appDependency, appInstallStore);
    }

    ProjectionSelectorEleven() {
        super(2);
    }
}
