/*
 * Wraps an ObserveVpnPurchasedUseCase, resolved from the invoking Scope by class with no qualifier
 * or parameters, in a new VpnPurchasedViewModel, as a Koin definition function taking the Scope
 * and the DefinitionParameters.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class WishlistBinder extends Lambda implements Function2 {
    public static final WishlistBinder INSTANCE = new WishlistBinder();
    
    WishlistBinder() {
        super(2);
    }
    
    @Override
    public final Object invoke(Object scopeObject, Object paramsObject) {
        Scope receiver = (Scope) scopeObject;
        DefinitionParameters params = (DefinitionParameters) paramsObject;
        if (receiver == null) {
          Preconditions2.checkParam("$receiver");
        }

        // The parameters are checked for null but not read.
        if (params == null) {
          Preconditions2.checkParam("it");
        }

        Qualifier qualifier = (Qualifier) null;
        Function0 defaultParameters = (Function0) null;
        // The local name differs from the type; the value is the ObserveVpnPurchasedUseCase, the
        // view model's only argument.
        ObserveVpnPurchasedUseCase vpnPurchaseSource = (ObserveVpnPurchasedUseCase) receiver.get(Reflection.getOrCreateKotlinClass(ObserveVpnPurchasedUseCase.class), qualifier, defaultParameters);
        return new VpnPurchasedViewModel(vpnPurchaseSource);
    }
}
