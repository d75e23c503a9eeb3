package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a PurchaseStatusController. MoreActionRegistrar binds this INSTANCE with kind Factory,
 * and it needs one PermissionListener.
 */
final class PurchaseStatusControllerFactory extends Lambda implements Function2 {
    public static final PurchaseStatusControllerFactory INSTANCE = new PurchaseStatusControllerFactory();

    PurchaseStatusControllerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScopeReceiver scopeReceiver = (ScopeReceiver) obj;
        DefinitionArguments definitionArguments = (DefinitionArguments) obj2;
        // Both parameters must be non-null, checked before any lookup.
        Preconditions2.checkNotNullParameter(scopeReceiver, "$receiver");
        Preconditions2.checkNotNullParameter(definitionArguments, "it");
        PermissionListener permissionListener = (PermissionListener) scopeReceiver.resolve(Reflection.kotlinClassOf(PermissionListener.class), null, null);
        return new PurchaseStatusController(permissionListener);
    }
}
