/*
 * Koin definition lambda that returns a new TrustedWifiViewModel built from a PrivacyRepository
 * and an ApiLevelCheck, both resolved from the receiving Scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ModelMapper44 extends Lambda implements Function2 {

    public static final ModelMapper44 INSTANCE = new ModelMapper44();

    @Override
    public final Object invoke(Object object, Object object2) {
        Scope scopeReceiver = (Scope) object;
        DefinitionParameters scopeParams = (DefinitionParameters) object2;
        Preconditions2.checkParameter(scopeReceiver, "$receiver");
        Preconditions2.checkParameter(scopeParams, "it");
        // PrivacyRepository is fetched before ApiLevelCheck. ModelMapper48 builds an ApiLevelCheck
        // with no constructor arguments and no scope lookups.
        return new TrustedWifiViewModel((PrivacyRepository) scopeReceiver.get(Reflection.getOrCreateKotlinClass(PrivacyRepository.class), null, null), (ApiLevelCheck) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ApiLevelCheck.class), null, null));
    }

    ModelMapper44() {
        super(2);
    }
}
