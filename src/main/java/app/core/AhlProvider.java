/*
 * Koin definition lambda that builds an UninstallController around the PurchaseController2
 * resolved from the calling Scope.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

final class AhlProvider extends Lambda implements Function2 {
    public static final AhlProvider INSTANCE = new AhlProvider();

    AhlProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scopeReceiver = (Scope) receiver;
        DefinitionParameters noOpRunnable = (DefinitionParameters) parameters;
        Preconditions2.requireParameter(scopeReceiver, "$receiver");
        Preconditions2.requireParameter(noOpRunnable, "it");
        Qualifier actionAux = (Qualifier) null;
        // The parameters passed to this lambda go unused, and only the unqualified
        // PurchaseController2 definition is consulted. If the scope cannot supply it, Koin throws
        // before the controller is constructed.
        return new UninstallController((PurchaseController2) scopeReceiver.get(Reflection.getOrCreateKotlinClass(PurchaseController2.class), actionAux, (Function0) null));
    }
}
