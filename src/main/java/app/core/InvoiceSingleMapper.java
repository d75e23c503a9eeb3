/*
 * Koin definition lambda that wraps the TimedFeatureState resolved from the calling scope in a new
 * ContentBlockingController each time it is invoked.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class InvoiceSingleMapper extends Lambda implements Function2 {
    public static final InvoiceSingleMapper INSTANCE = new InvoiceSingleMapper();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scopeReceiver = (Scope) obj;
        Intrinsics.checkNotNullParameter(scopeReceiver, "$receiver");
        // The parameters argument must be non-null but contributes nothing to the result.
        Intrinsics.checkNotNullParameter((DefinitionParameters) obj2, "it");
        // The lookup is by type with no qualifier; it throws when no TimedFeatureState is
        // declared.
        return new ContentBlockingController((TimedFeatureState) scopeReceiver.get(Reflection.getOrCreateKotlinClass(TimedFeatureState.class), null, null));
    }

    InvoiceSingleMapper() {
        super(2);
    }
}
