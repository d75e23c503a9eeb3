/*
 * Koin definition lambda that resolves PrivacyRepository from its Scope and wraps it in a newly
 * constructed VpnParametersHandler.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ModelMapper33 extends Lambda implements Function2 {

    public static final ModelMapper33 INSTANCE = new ModelMapper33();

    @Override
    public final Object invoke(Object object, Object object2) {
        // The casts come before the checks, so an argument of the wrong type fails with
        // ClassCastException ahead of any Preconditions2 parameter check.
        Scope scopeReceiver = (Scope) object;
        DefinitionParameters scopeParams = (DefinitionParameters) object2;
        Preconditions2.checkParameter(scopeReceiver, "$receiver");
        Preconditions2.checkParameter(scopeParams, "it");
        return new VpnParametersHandler((PrivacyRepository) scopeReceiver.get(Reflection.getOrCreateKotlinClass(PrivacyRepository.class), null, null));
    }

    ModelMapper33() {
        super(2);
    }
}
