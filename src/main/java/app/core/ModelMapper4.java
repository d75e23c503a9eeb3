/*
 * Koin definition lambda that resolves SettingsStore2 from the receiving Scope and returns a new
 * IsPrivacyRequiredForUserProfileUseCase wrapping it.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ModelMapper4 extends Lambda implements Function2 {

    public static final ModelMapper4 INSTANCE = new ModelMapper4();

    @Override
    public final Object invoke(Object object, Object object2) {
        Scope scopeReceiver = (Scope) object;
        DefinitionParameters scopeParams = (DefinitionParameters) object2;
        Preconditions2.checkParameter(scopeReceiver, "$receiver");
        Preconditions2.checkParameter(scopeParams, "it");
        // Unlike most of these lambdas, this one depends on SettingsStore2. ModelMapper47,
        // ModelMapper49, ModelMapper51 and ModelMapper52 resolve the same type.
        return new IsPrivacyRequiredForUserProfileUseCase((SettingsStore2) scopeReceiver.get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), null, null));
    }

    ModelMapper4() {
        super(2);
    }
}
