/*
 * Koin definition function that creates an InAppPurchaseAction around the PermissionListener
 * resolved from the calling scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class InAppPurchaseActionFactory extends Lambda implements Function2 {
    public static final InAppPurchaseActionFactory INSTANCE = new InAppPurchaseActionFactory();

    InAppPurchaseActionFactory() {
        // Arity 2 covers the scope and the definition parameters.
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scopeReceiver = (Scope) obj;
        DefinitionParameters definitionArguments = (DefinitionParameters) obj2;
        Preconditions2.checkNotNullParameter(scopeReceiver, "$receiver");
        Preconditions2.checkNotNullParameter(definitionArguments, "it");
        // MoreActionRegistrar binds InAppPurchaseAction to this function as Kind.Factory, so this
        // lookup runs on every request for an InAppPurchaseAction.
        PermissionListener permissionListener = (PermissionListener) scopeReceiver.get(Reflection.getOrCreateKotlinClass(PermissionListener.class), null, null);
        return new InAppPurchaseAction(permissionListener);
    }
}
