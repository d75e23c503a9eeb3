/*
 * Koin definition lambda that builds a RefreshEulaUseCase from a TelemetryReporter and a
 * ProtectionStatus, both resolved by type from the calling scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class OrderPairMapperSeven extends Lambda implements Function2 {
    public static final OrderPairMapperSeven INSTANCE = new OrderPairMapperSeven();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scopeReceiver = (Scope) obj;
        Intrinsics.checkNotNullParameter(scopeReceiver, "$receiver");
        // The parameters argument is only null-checked.
        Intrinsics.checkNotNullParameter((DefinitionParameters) obj2, "it");
        // TelemetryReporter is looked up first; if that lookup throws, ProtectionStatus is never
        // resolved.
        return new RefreshEulaUseCase((TelemetryReporter) scopeReceiver.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), null, null), (ProtectionStatus) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ProtectionStatus.class), null, null));
    }

    OrderPairMapperSeven() {
        super(2);
    }
}
