package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Factory body for RefreshEulaUseCase, built from two unqualified scope lookups.
 */
final class OrderPairMapperSeven extends Lambda implements Function2 {
    public static final OrderPairMapperSeven INSTANCE = new OrderPairMapperSeven();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scopeReceiver = (Scope) obj;
        Intrinsics.checkNotNullParameter(scopeReceiver, "$receiver");
        Intrinsics.checkNotNullParameter((Parameters.ScopeParams) obj2, "it");
        // LoggerHolder is resolved before EulaRepository, because Java evaluates arguments left to
        // right. A failure in the first lookup skips the second.
        return new RefreshEulaUseCase((LoggerHolder) scopeReceiver.resolve(Reflection.getOrCreateKotlinClass(LoggerHolder.class), null, null), (EulaRepository) scopeReceiver.resolve(Reflection.getOrCreateKotlinClass(EulaRepository.class), null, null));
    }

    OrderPairMapperSeven() {
        super(2);
    }
}
