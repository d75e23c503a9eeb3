/*
 * Koin definition lambda that builds a ParameterViewModel from a PrivacyRepository and a
 * TimedFeatureState. Each is resolved by type, without a qualifier or parameters, from the scope
 * the lambda is called on.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class InvoicePairMapper extends Lambda implements Function2 {
    public static final InvoicePairMapper INSTANCE = new InvoicePairMapper();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scopeReceiver = (Scope) obj;
        // The receiver cast and this check run before any lookup, so a null or wrong-typed scope
        // fails before any dependency is resolved.
        Intrinsics.checkNotNullParameter(scopeReceiver, "$receiver");
        // Throws if the parameters argument is null, even though its contents are never read.
        Intrinsics.checkNotNullParameter((DefinitionParameters) obj2, "it");
        // PrivacyRepository is resolved before ContentBlockingSettings. If the first lookup throws,
        // the second never runs.
        return new ParameterViewModel((PrivacyRepository) scopeReceiver.get(Reflection.getOrCreateKotlinClass(PrivacyRepository.class), null, null), (TimedFeatureState) scopeReceiver.get(Reflection.getOrCreateKotlinClass(TimedFeatureState.class), null, null));
    }

    /**
     * Arity 2: the scope, then the definition parameters.
     */
    InvoicePairMapper() {
        super(2);
    }
}
