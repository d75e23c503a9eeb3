/*
 * Koin definition lambda that ignores the scope and the parameters it is given and returns a new
 * AgeValue on each invoke. INSTANCE holds one stateless object to reuse.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class AgeProviderDefault extends Lambda implements Function2 {
    public static final AgeProviderDefault INSTANCE = new AgeProviderDefault();

    AgeProviderDefault() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scopeReceiver = (Scope) receiver;
        DefinitionParameters noOpRunnable = (DefinitionParameters) parameters;
        Preconditions2.requireParameter(scopeReceiver, "$receiver");
        Preconditions2.requireParameter(noOpRunnable, "it");
        // Nothing is looked up, so this definition cannot fail for lack of other bindings.
        return new AgeValue();
    }
}
