/*
 * Koin definition function that assembles a PurchaseController from PermissionListener,
 * FreaStatusViewModel and ProvisioningAction, all resolved from the calling scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class PurchaseControllerFactory extends Lambda implements Function2 {
    public static final PurchaseControllerFactory INSTANCE = new PurchaseControllerFactory();

    PurchaseControllerFactory() {
        // Arity 2 covers the scope and the definition parameters.
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scopeReceiver = (Scope) obj;
        DefinitionParameters definitionArguments = (DefinitionParameters) obj2;
        Preconditions2.checkNotNullParameter(scopeReceiver, "$receiver");
        Preconditions2.checkNotNullParameter(definitionArguments, "it");
        // MoreActionRegistrar registers PurchaseController as Kind.Single, so these three lookups
        // run only when the shared instance is first built. The objects they return stay attached
        // to that one controller. This holds for FreaStatusViewModel as well, although that class
        // is itself a factory definition.
        PermissionListener permissionListener = (PermissionListener) scopeReceiver.get(Reflection.getOrCreateKotlinClass(PermissionListener.class), null, null);
        FreaStatusViewModel freaStatusViewModel = (FreaStatusViewModel) scopeReceiver.get(Reflection.getOrCreateKotlinClass(FreaStatusViewModel.class), null, null);
        ProvisioningAction provisioningAction = (ProvisioningAction) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ProvisioningAction.class), null, null);
        return new PurchaseController(permissionListener, freaStatusViewModel, provisioningAction);
    }
}
