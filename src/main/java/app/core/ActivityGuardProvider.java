/*
 * Creates an ActivityGuard on request from a Koin scope: after null checks on the scope and the
 * parameters, it asks the scope for the default ActivityMonitor and hands it to the new guard.
 * MainModule registers INSTANCE as a Factory definition, so this runs on every lookup.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

final class ActivityGuardProvider extends Lambda implements Function2 {
    public static final ActivityGuardProvider INSTANCE = new ActivityGuardProvider();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Qualifier qualifier;
        Scope scopeReceiver = (Scope) p1;
        DefinitionParameters noOpRunnable = (DefinitionParameters) p2;
        Intrinsics.checkParameterIsNotNull(scopeReceiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(noOpRunnable, "it");
        qualifier = (Qualifier) null;
        Function0 parameters = (Function0) null;
        // If the scope cannot resolve an ActivityMonitor, scope.get fails and no guard is built.
        return new ActivityGuard((ActivityMonitor) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ActivityMonitor.class), qualifier, parameters));
    }

    ActivityGuardProvider() {
        super(2);
    }
}
