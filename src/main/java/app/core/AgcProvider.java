/*
 * Koin definition lambda that returns a new device checker with no dependencies. The scope and
 * parameters are only passed to the precondition helper.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class AgcProvider extends Lambda implements Function2 {
    public static final AgcProvider INSTANCE = new AgcProvider();

    AgcProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scopeReceiver = (Scope) receiver;
        DefinitionParameters noOpRunnable = (DefinitionParameters) parameters;
        Preconditions2.requireParameter(scopeReceiver, "$receiver");
        Preconditions2.requireParameter(noOpRunnable, "it");
        // Nothing is resolved, so this definition cannot fail for lack of other bindings.
        return new XiaomiDeviceChecker();
    }
}
