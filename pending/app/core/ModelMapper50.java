/*
 * Koin definition lambda that resolves four dependencies from the receiving Scope and passes them
 * to a new VpnProtectionStateCombiner.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ModelMapper50 extends Lambda implements Function2 {

    public static final ModelMapper50 INSTANCE = new ModelMapper50();

    @Override
    public final Object invoke(Object object, Object object2) {
        Scope scopeReceiver = (Scope) object;
        DefinitionParameters scopeParams = (DefinitionParameters) object2;
        Preconditions2.checkParameter(scopeReceiver, "$receiver");
        Preconditions2.checkParameter(scopeParams, "it");
        // The lookups run left to right (SubscriptionRefresher, SublicenseProvisioner,
        // VpnTrackingViewModel, FreaGroupController), each with a null qualifier and null
        // parameters; if any one throws, the constructor is never reached. ModelMapper40 also
        // resolves FreaGroupController for VpnUpsellAction.
        return new VpnProtectionStateCombiner((SubscriptionRefresher) scopeReceiver.get(Reflection.getOrCreateKotlinClass(SubscriptionRefresher.class), null, null), (SublicenseProvisioner) scopeReceiver.get(Reflection.getOrCreateKotlinClass(SublicenseProvisioner.class), null, null), (VpnTrackingViewModel) scopeReceiver.get(Reflection.getOrCreateKotlinClass(VpnTrackingViewModel.class), null, null), (FreaGroupController) scopeReceiver.get(Reflection.getOrCreateKotlinClass(FreaGroupController.class), null, null));
    }

    ModelMapper50() {
        super(2);
    }
}
