/*
 * Builds a FreaGroupViewModel for a Koin scope from two collaborators resolved there by class
 * alone: a FreaGroupController and a SubscriptionInfoChecker. Like the other creators here, it
 * rejects a null scope or null definition parameters before resolving anything, and each call
 * returns a new view model.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class SyncJoinProvider extends Lambda implements Function2 {
    /**
     * One stateless object is enough because invoke reads only its arguments.
     */
    public static final SyncJoinProvider INSTANCE = new SyncJoinProvider();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Qualifier qualifier;
        Scope scopeReceiver = (Scope) p1;
        DefinitionParameters noOpRunnable = (DefinitionParameters) p2;
        Intrinsics.checkParameterIsNotNull(scopeReceiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(noOpRunnable, "it");
        qualifier = (Qualifier) null;
        Function0 parameters = (Function0) null;
        return new FreaGroupViewModel((FreaGroupController) scopeReceiver.get(Reflection.getOrCreateKotlinClass(FreaGroupController.class), qualifier, parameters), (SubscriptionInfoChecker) scopeReceiver.get(Reflection.getOrCreateKotlinClass(SubscriptionInfoChecker.class), qualifier, parameters));
    }

    SyncJoinProvider() {
        super(2);
    }
}
