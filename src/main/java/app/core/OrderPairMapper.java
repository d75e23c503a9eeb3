/*
 * Koin definition lambda that builds an EulaAcceptAndAdvanceUseCase from a ProtectionStatus and a
 * StartupStateResolver, both resolved by type from the calling scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class OrderPairMapper extends Lambda implements Function2 {
    public static final OrderPairMapper INSTANCE = new OrderPairMapper();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scopeReceiver = (Scope) obj;
        Intrinsics.checkNotNullParameter(scopeReceiver, "$receiver");
        // The parameters argument is only null-checked.
        Intrinsics.checkNotNullParameter((DefinitionParameters) obj2, "it");
        // Arguments are evaluated left to right, so a missing ProtectionStatus throws before
        // StartupStateResolver is looked up.
        return new EulaAcceptAndAdvanceUseCase((ProtectionStatus) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ProtectionStatus.class), null, null), (StartupStateResolver) scopeReceiver.get(Reflection.getOrCreateKotlinClass(StartupStateResolver.class), null, null));
    }

    OrderPairMapper() {
        super(2);
    }
}
