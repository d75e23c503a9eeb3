package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a PermissionActionBundle. MoreActionRegistrar binds this INSTANCE, and it needs only a
 * PermissionListener from the scope.
 */
final class PermissionActionBundleFactory extends Lambda implements Function2 {
    public static final PermissionActionBundleFactory INSTANCE = new PermissionActionBundleFactory();

    PermissionActionBundleFactory() {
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
        return new PermissionActionBundle(permissionListener);
    }
}
