package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Two-argument factory that builds a VpnPurchasedViewModel around the VpnPurchaseSource resolved
 * by class with no qualifier. Each call creates a new instance.
 */
final class WishlistBinder extends Lambda implements Function2 {
    public static final WishlistBinder INSTANCE = new WishlistBinder();
    
    WishlistBinder() {
        super(2);
    }
    
    @Override
    public final Object invoke(Object scopeObject, Object paramsObject) {
        ScopeReceiver receiver = (ScopeReceiver) scopeObject;
        NoOpRunnable params = (NoOpRunnable) paramsObject;
        if (receiver == null) {
          Preconditions2.checkParam("$receiver");
        }

        if (params == null) {
          Preconditions2.checkParam("it");
        }

        Hooks.ActionAux qualifier = (Hooks.ActionAux) null;
        Function0 defaultParameters = (Function0) null;
        VpnPurchaseSource vpnPurchaseSource = (VpnPurchaseSource) receiver.resolve(LambdaScopeBuilder.kClass(VpnPurchaseSource.class), qualifier, defaultParameters);
        return new VpnPurchasedViewModel(vpnPurchaseSource);
    }
}
