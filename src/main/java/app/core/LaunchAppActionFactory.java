/*
 * Koin definition function that builds a LaunchAppAction from a FinderSetupView and a
 * ConfigSource, both resolved from the calling scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class LaunchAppActionFactory extends Lambda implements Function2 {
    public static final LaunchAppActionFactory INSTANCE = new LaunchAppActionFactory();

    LaunchAppActionFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scopeReceiver = (Scope) obj;
        DefinitionParameters definitionArguments = (DefinitionParameters) obj2;
        Preconditions2.checkNotNullParameter(scopeReceiver, "$receiver");
        Preconditions2.checkNotNullParameter(definitionArguments, "it");
        // Both lookups use no qualifier or parameters. ConfigSource is fetched second, inside the
        // constructor call. MoreActionRegistrar declares LaunchAppAction as a factory, so these
        // run on every request.
        FinderSetupView finderSetupView = (FinderSetupView) scopeReceiver.get(Reflection.getOrCreateKotlinClass(FinderSetupView.class), null, null);
        return new LaunchAppAction(finderSetupView, (ConfigSource) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ConfigSource.class), null, null));
    }
}
