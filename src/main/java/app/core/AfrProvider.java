/*
 * Koin definition lambda that builds an AppInitViewModel from the InitStatusSource, AppResetTask,
 * ConsentSyncAction and BackgroundRestrictionNotifier resolved from the calling Scope.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

final class AfrProvider extends Lambda implements Function2 {
    public static final AfrProvider INSTANCE = new AfrProvider();

    AfrProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scopeReceiver = (Scope) receiver;
        DefinitionParameters noOpRunnable = (DefinitionParameters) parameters;
        Preconditions2.requireParameter(scopeReceiver, "$receiver");
        Preconditions2.requireParameter(noOpRunnable, "it");
        Qualifier actionAux = (Qualifier) null;
        // Lookups run left to right, so InitStatusSource is resolved first. If any one fails, Koin
        // throws and no view model is returned. The parameters given to this lambda are never
        // forwarded.
        return new AppInitViewModel((InitStatusSource) scopeReceiver.get(Reflection.getOrCreateKotlinClass(InitStatusSource.class), actionAux, (Function0) null), (AppResetTask) scopeReceiver.get(Reflection.getOrCreateKotlinClass(AppResetTask.class), actionAux, (Function0) null), (ConsentSyncAction) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ConsentSyncAction.class), actionAux, (Function0) null), (BackgroundRestrictionNotifier) scopeReceiver.get(Reflection.getOrCreateKotlinClass(BackgroundRestrictionNotifier.class), actionAux, (Function0) null));
    }
}
