package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

/**
 * Factory for SubscriptionViewModel. ProvisioningController is resolved before ProvisioningAction
 * because arguments are evaluated left to right.
 */
final class ScreenConfigTwoItemsFive extends Lambda implements Function2<Scope, DefinitionParameters, SubscriptionViewModel> {
    public static final ScreenConfigTwoItemsFive INSTANCE = new ScreenConfigTwoItemsFive();

    ScreenConfigTwoItemsFive() {
        super(2);
    }

    @Override
    public final SubscriptionViewModel invoke(Scope $receiver, DefinitionParameters it) {
        Preconditions2.checkNotNullParameter($receiver, "$receiver");
        Preconditions2.checkNotNullParameter(it, "it");
        Hooks.ActionAux actionAux = null;
        Function0<ParametersHolder> function0 = null;
        return new SubscriptionViewModel((ProvisioningController) $receiver.resolve(Reflection.getOrCreateKotlinClass(ProvisioningController.class), actionAux, function0), (ProvisioningAction) $receiver.resolve(Reflection.getOrCreateKotlinClass(ProvisioningAction.class), actionAux, function0));
    }
}
