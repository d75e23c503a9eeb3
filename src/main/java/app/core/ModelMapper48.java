/*
 * Koin definition lambda that returns a new ApiLevelCheck from its no-argument constructor on
 * every invoke.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ModelMapper48 extends Lambda implements Function2 {

    public static final ModelMapper48 INSTANCE = new ModelMapper48();

    @Override
    public final Object invoke(Object object, Object object2) {
        Scope scopeReceiver = (Scope) object;
        DefinitionParameters scopeParams = (DefinitionParameters) object2;
        Preconditions2.checkParameter(scopeReceiver, "$receiver");
        Preconditions2.checkParameter(scopeParams, "it");
        // No dependency is looked up, so the Scope is only passed to the parameter check.
        // ModelMapper44 resolves ApiLevelCheck for its TrustedWifiViewModel.
        return new ApiLevelCheck();
    }

    ModelMapper48() {
        super(2);
    }
}
