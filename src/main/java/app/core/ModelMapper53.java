/*
 * Koin definition lambda that resolves a ContextCheckAction and a NavigateManuallyUseCase from the
 * receiving Scope and returns a new PrivacyUnlockedDialogHandler taking them in that order.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ModelMapper53 extends Lambda implements Function2 {

    public static final ModelMapper53 INSTANCE = new ModelMapper53();

    @Override
    public final Object invoke(Object object, Object object2) {
        Scope scopeReceiver = (Scope) object;
        DefinitionParameters scopeParams = (DefinitionParameters) object2;
        Preconditions2.checkParameter(scopeReceiver, "$receiver");
        Preconditions2.checkParameter(scopeParams, "it");
        // ContextCheckAction is resolved first. ModelMapper47 builds that type from a
        // SettingsStore2, so this lookup can chain into a second scope lookup.
        return new PrivacyUnlockedDialogHandler((ContextCheckAction) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ContextCheckAction.class), null, null), (NavigateManuallyUseCase) scopeReceiver.get(Reflection.getOrCreateKotlinClass(NavigateManuallyUseCase.class), null, null));
    }

    ModelMapper53() {
        super(2);
    }
}
