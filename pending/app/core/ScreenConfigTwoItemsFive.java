/*
 * Builds a SubscriptionViewModel for a Koin definition. invoke looks up a ProvisioningController
 * and a ProvisioningAction in the given scope by Kotlin class, with no qualifier and no
 * parameters, and passes them to the constructor in that order.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

final class ScreenConfigTwoItemsFive extends Lambda<SubscriptionViewModel> implements Function2<Scope, DefinitionParameters, SubscriptionViewModel> {
    public static final ScreenConfigTwoItemsFive INSTANCE = new ScreenConfigTwoItemsFive();

    ScreenConfigTwoItemsFive() {
        // Arity 2 matches the two arguments of the Function2 interface this lambda implements.
        super(2);
    }

    @Override
    public final SubscriptionViewModel invoke(Scope $receiver, DefinitionParameters it) {
        Preconditions2.checkNotNullParameter($receiver, "$receiver");
        Preconditions2.checkNotNullParameter(it, "it");
        Qualifier actionAux = null;
        Function0<DefinitionParameters> function0 = null;
        // Java evaluates arguments left to right, so the controller is resolved before the action.
        return new SubscriptionViewModel((ProvisioningController) $receiver.get(Reflection.getOrCreateKotlinClass(ProvisioningController.class), actionAux, function0), (ProvisioningAction) $receiver.get(Reflection.getOrCreateKotlinClass(ProvisioningAction.class), actionAux, function0));
    }
}
