/*
 * Koin definition lambda that builds a StartupStateHolder from the InitStatusSource and
 * StartupStateResolver found in the calling Scope. Its DefinitionParameters argument goes to the
 * precondition helper and is otherwise unused.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

final class AheProvider extends Lambda implements Function2 {
    public static final AheProvider INSTANCE = new AheProvider();

    AheProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        // Koin calls this with its Scope as the receiver and the definition parameters second.
        // Passing other types makes these casts throw ClassCastException.
        Scope scopeReceiver = (Scope) receiver;
        DefinitionParameters noOpRunnable = (DefinitionParameters) parameters;
        Preconditions2.requireParameter(scopeReceiver, "$receiver");
        Preconditions2.requireParameter(noOpRunnable, "it");
        Qualifier actionAux = (Qualifier) null;
        Function0 function = (Function0) null;
        // Each invoke creates a new holder. Whether the two dependencies are shared instances
        // depends on how they are defined in the scope.
        return new StartupStateHolder((InitStatusSource) scopeReceiver.get(Reflection.getOrCreateKotlinClass(InitStatusSource.class), actionAux, function), (StartupStateResolver) scopeReceiver.get(Reflection.getOrCreateKotlinClass(StartupStateResolver.class), actionAux, function));
    }
}
