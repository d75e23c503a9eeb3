package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a LaunchAppAction. MoreActionRegistrar binds this INSTANCE, and it needs a
 * FinderSetupView and a ConfigSource.
 */
final class LaunchAppActionFactory extends Lambda implements Function2 {
    public static final LaunchAppActionFactory INSTANCE = new LaunchAppActionFactory();

    LaunchAppActionFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScopeReceiver scopeReceiver = (ScopeReceiver) obj;
        DefinitionArguments definitionArguments = (DefinitionArguments) obj2;
        Preconditions2.checkNotNullParameter(scopeReceiver, "$receiver");
        Preconditions2.checkNotNullParameter(definitionArguments, "it");
        FinderSetupView finderSetupView = (FinderSetupView) scopeReceiver.resolve(Reflection.kotlinClassOf(FinderSetupView.class), null, null);
        // The resolve order matches the constructor order: FinderSetupView first, then
        // ConfigSource, resolved inline.
        return new LaunchAppAction(finderSetupView, (ConfigSource) scopeReceiver.resolve(Reflection.kotlinClassOf(ConfigSource.class), null, null));
    }
}
