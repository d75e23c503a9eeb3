/*
 * Supplies ActivityStateObserver instances to Koin, each wrapping the ActivityMonitor resolved
 * from the calling scope. MainModule declares it as a Factory, and AppControlViewModel2Provider
 * pulls an observer through it, so each AppControlViewModel2 gets its own observer.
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

final class ActivityStateProvider extends Lambda implements Function2 {
    public static final ActivityStateProvider INSTANCE = new ActivityStateProvider();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Qualifier qualifier;
        Scope scopeReceiver = (Scope) p1;
        DefinitionParameters noOpRunnable = (DefinitionParameters) p2;

        Intrinsics.checkParameterIsNotNull(scopeReceiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(noOpRunnable, "it");
        qualifier = (Qualifier) null;
        Function0 parameters = (Function0) null;
        return new ActivityStateObserver((ActivityMonitor) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ActivityMonitor.class), qualifier, parameters));
    }

    ActivityStateProvider() {
        // Arity 2 matches the Function2 contract of scope plus definition parameters.
        super(2);
    }
}
