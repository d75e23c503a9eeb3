/*
 * Koin definition function that creates a SplitConfigLoader around the PermissionListener resolved
 * from the calling scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SplitConfigLoaderFactory extends Lambda implements Function2 {
    public static final SplitConfigLoaderFactory INSTANCE = new SplitConfigLoaderFactory();

    SplitConfigLoaderFactory() {
        // Arity 2 covers the scope and the definition parameters.
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scopeReceiver = (Scope) obj;
        DefinitionParameters definitionArguments = (DefinitionParameters) obj2;
        Preconditions2.checkNotNullParameter(scopeReceiver, "$receiver");
        Preconditions2.checkNotNullParameter(definitionArguments, "it");
        // The loader is registered as Kind.Factory, so each request repeats this lookup and builds
        // a new loader.
        PermissionListener permissionListener = (PermissionListener) scopeReceiver.get(Reflection.getOrCreateKotlinClass(PermissionListener.class), null, null);
        return new SplitConfigLoader(permissionListener);
    }
}
