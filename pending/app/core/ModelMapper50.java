package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ModelMapper50 extends Lambda implements Function2 {

    public static final ModelMapper50 INSTANCE = new ModelMapper50();

    @Override
    public final Object invoke(Object object, Object object2) {
        ScopeReceiver scopeReceiver = (ScopeReceiver) object;
        ScopeParams scopeParams = (ScopeParams) object2;
        // Both arguments are checked before anything resolves, and ScopeParams is never read after
        // that.
        Preconditions2.checkParameter(scopeReceiver, "$receiver");
        Preconditions2.checkParameter(scopeParams, "it");
        // Lookups run left to right: SubscriptionRefresher, SublicenseProvisioner,
        // VpnTrackingViewModel, then FreaGroupController; a wrong type fails its cast.
        return new VpnProtectionStateCombiner((SubscriptionRefresher) scopeReceiver.resolve(Reflection.classOf(SubscriptionRefresher.class), null, null), (SublicenseProvisioner) scopeReceiver.resolve(Reflection.classOf(SublicenseProvisioner.class), null, null), (VpnTrackingViewModel) scopeReceiver.resolve(Reflection.classOf(VpnTrackingViewModel.class), null, null), (FreaGroupController) scopeReceiver.resolve(Reflection.classOf(FreaGroupController.class), null, null));
    }

    ModelMapper50() {
        super(2);
    }
}
