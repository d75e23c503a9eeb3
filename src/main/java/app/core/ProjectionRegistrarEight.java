/*
 * Builds a SubscriptionController for Koin from four resolved collaborators. ProjectionRegistry
 * declares this body with Kind.Single, so under that registration it runs once and every later
 * request shares the result, which means its dependencies are fixed at first use.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class ProjectionRegistrarEight extends Lambda implements Function2 {

    /**
     * Stateless shared instance that ProjectionRegistry uses as the definition body.
     */
    public static final ProjectionRegistrarEight INSTANCE = new ProjectionRegistrarEight();

    @Override
    public final Object invoke(Object object, Object object2) {
        Scope scope = (Scope) object;
        DefinitionParameters params = (DefinitionParameters) object2;
        Preconditions2.checkNotNullParameter(scope, "$receiver");
        Preconditions2.checkNotNullParameter(params, "it");
        // Shared by all four lookups: unqualified definitions, no parameters.
        Qualifier qualifier = (Qualifier) null;
        Function0 parameters = (Function0) null;
        FreaGroupController freaGroupController = (FreaGroupController) scope.get(Reflection.getOrCreateKotlinClass(FreaGroupController.class), qualifier, parameters);
        SublicenseSource sublicenseSource = (SublicenseSource) scope.get(Reflection.getOrCreateKotlinClass(SublicenseSource.class), qualifier, parameters);
        PrivacyRepository appDependency = (PrivacyRepository) scope.get(Reflection.getOrCreateKotlinClass(PrivacyRepository.class), qualifier, parameters);
        SubLicenseReceivedUseCase subLicenseReceivedUseCase = (SubLicenseReceivedUseCase) scope.get(Reflection.getOrCreateKotlinClass(SubLicenseReceivedUseCase.class), qualifier, parameters);
        // The four values are passed positionally in fetch order: FreaGroupController,
        // SublicenseSource, PrivacyRepository, SubLicenseReceivedUseCase.
        return new SubscriptionController(freaGroupController, sublicenseSource, appDependency, subLicenseReceivedUseCase);
    }

    ProjectionRegistrarEight() {
        super(2);
    }
}
