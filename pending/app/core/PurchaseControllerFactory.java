package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a PurchaseController. It is the only provider in MoreActionRegistrar registered with kind
 * Single rather than Factory.
 */
final class PurchaseControllerFactory extends Lambda implements Function2 {
    public static final PurchaseControllerFactory INSTANCE = new PurchaseControllerFactory();

    PurchaseControllerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScopeReceiver scopeReceiver = (ScopeReceiver) obj;
        DefinitionArguments definitionArguments = (DefinitionArguments) obj2;
        Preconditions2.checkNotNullParameter(scopeReceiver, "$receiver");
        Preconditions2.checkNotNullParameter(definitionArguments, "it");
        PermissionListener permissionListener = (PermissionListener) scopeReceiver.resolve(Reflection.kotlinClassOf(PermissionListener.class), null, null);
        // FreaStatusViewModel is the class that ActionRegistrar binds to SyncPairProvider.
        FreaStatusViewModel freaStatusViewModel = (FreaStatusViewModel) scopeReceiver.resolve(Reflection.kotlinClassOf(FreaStatusViewModel.class), null, null);
        ProvisioningAction provisioningAction = (ProvisioningAction) scopeReceiver.resolve(Reflection.kotlinClassOf(ProvisioningAction.class), null, null);
        // The constructor order is listener, view model, provisioning action, the same order they
        // are resolved in.
        return new PurchaseController(permissionListener, freaStatusViewModel, provisioningAction);
    }
}
