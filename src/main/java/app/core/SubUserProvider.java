/*
 * Supplies SubUserChecker instances to Koin, each built from a SettingsUserTypeTask and a
 * ConfigSource resolved in the calling scope. MainModule binds it as a Factory;
 * PermissionStateProvider asks for one whenever it builds a PermissionStateChecker, and
 * FinderPermissionProvider resolves the same SettingsUserTypeTask type for its checker.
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

final class SubUserProvider extends Lambda implements Function2 {
    public static final SubUserProvider INSTANCE = new SubUserProvider();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Qualifier qualifier;
        Scope scopeReceiver = (Scope) p1;
        DefinitionParameters noOpRunnable = (DefinitionParameters) p2;
        Intrinsics.checkParameterIsNotNull(scopeReceiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(noOpRunnable, "it");
        qualifier = (Qualifier) null;
        Function0 parameters = (Function0) null;
        // SettingsUserTypeTask is looked up before ConfigSource, following constructor order.
        return new SubUserChecker((SettingsUserTypeTask) scopeReceiver.get(Reflection.getOrCreateKotlinClass(SettingsUserTypeTask.class), qualifier, parameters), (ConfigSource) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ConfigSource.class), qualifier, parameters));
    }

    SubUserProvider() {
        super(2);
    }
}
