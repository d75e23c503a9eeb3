/*
 * Koin definition lambda that builds a StopProtectionLogUseCase from the PrivacyRepository
 * resolved out of the Scope passed in.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ModelMapper35 extends Lambda implements Function2 {

    public static final ModelMapper35 INSTANCE = new ModelMapper35();

    @Override
    public final Object invoke(Object object, Object object2) {
        Scope scopeReceiver = (Scope) object;
        DefinitionParameters scopeParams = (DefinitionParameters) object2;
        Preconditions2.checkParameter(scopeReceiver, "$receiver");
        Preconditions2.checkParameter(scopeParams, "it");
        return new StopProtectionLogUseCase((PrivacyRepository) scopeReceiver.get(Reflection.getOrCreateKotlinClass(PrivacyRepository.class), null, null));
    }

    ModelMapper35() {
        // super(2) sets the arity held by Kotlin's Lambda base to two, the Scope receiver plus the
        // DefinitionParameters, which matches Function2.
        super(2);
    }
}
