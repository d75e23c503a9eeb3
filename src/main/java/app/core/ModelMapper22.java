/*
 * Koin definition lambda that returns a new PrivacyStateChangeRecorder built from a
 * PrivacyRepository and a WritePrivacyStateChangeTimestampToCosmosUseCase, both resolved from the
 * receiving Scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ModelMapper22 extends Lambda implements Function2 {

    public static final ModelMapper22 INSTANCE = new ModelMapper22();

    @Override
    public final Object invoke(Object object, Object object2) {
        Scope scopeReceiver = (Scope) object;
        DefinitionParameters scopeParams = (DefinitionParameters) object2;
        Preconditions2.checkParameter(scopeReceiver, "$receiver");
        Preconditions2.checkParameter(scopeParams, "it");
        // PrivacyRepository is resolved first because Java evaluates constructor arguments left to
        // right. ModelMapper34 asks the scope for the PrivacyStateChangeRecorder type that is
        // built here.
        return new PrivacyStateChangeRecorder((PrivacyRepository) scopeReceiver.get(Reflection.getOrCreateKotlinClass(PrivacyRepository.class), null, null), (WritePrivacyStateChangeTimestampToCosmosUseCase) scopeReceiver.get(Reflection.getOrCreateKotlinClass(WritePrivacyStateChangeTimestampToCosmosUseCase.class), null, null));
    }

    ModelMapper22() {
        super(2);
    }
}
