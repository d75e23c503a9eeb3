/*
 * Koin definition function that creates a SplitInstallSessionTask from the ConfigSource resolved
 * from the calling scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SplitInstallSessionTaskFactory extends Lambda implements Function2 {
    public static final SplitInstallSessionTaskFactory INSTANCE = new SplitInstallSessionTaskFactory();

    SplitInstallSessionTaskFactory() {
        // Arity 2 covers the scope and the definition parameters.
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scopeReceiver = (Scope) obj;
        DefinitionParameters definitionArguments = (DefinitionParameters) obj2;
        Preconditions2.checkNotNullParameter(scopeReceiver, "$receiver");
        Preconditions2.checkNotNullParameter(definitionArguments, "it");
        // A null qualifier and null parameters select the unqualified ConfigSource. As a factory
        // definition, the task is rebuilt on every request.
        ConfigSource configSource = (ConfigSource) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ConfigSource.class), null, null);
        return new SplitInstallSessionTask(configSource);
    }
}
