package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a SplitConfigLoader. MoreActionRegistrar binds this INSTANCE, and its single dependency
 * is a PermissionListener.
 */
final class SplitConfigLoaderFactory extends Lambda implements Function2 {
    public static final SplitConfigLoaderFactory INSTANCE = new SplitConfigLoaderFactory();

    SplitConfigLoaderFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScopeReceiver scopeReceiver = (ScopeReceiver) obj;
        DefinitionArguments definitionArguments = (DefinitionArguments) obj2;
        // A null receiver or argument holder throws before resolve.
        Preconditions2.checkNotNullParameter(scopeReceiver, "$receiver");
        Preconditions2.checkNotNullParameter(definitionArguments, "it");
        PermissionListener permissionListener = (PermissionListener) scopeReceiver.resolve(Reflection.kotlinClassOf(PermissionListener.class), null, null);
        return new SplitConfigLoader(permissionListener);
    }
}
