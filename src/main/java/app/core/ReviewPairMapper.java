/*
 * Koin definition lambda that builds a ProvisioningPushFunction from a ServiceStateSource and a
 * ProtectionSettings, both resolved by type from the calling scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class ReviewPairMapper extends Lambda implements Function2 {
    public static final ReviewPairMapper INSTANCE = new ReviewPairMapper();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scopeReceiver = (Scope) obj;
        Intrinsics.checkNotNullParameter(scopeReceiver, "$receiver");
        // The parameters argument is only null-checked.
        Intrinsics.checkNotNullParameter((DefinitionParameters) obj2, "it");
        // ServiceStateSource is resolved first; if that lookup throws, ProtectionSettings is never
        // looked up.
        return new ProvisioningPushFunction((ServiceStateSource) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ServiceStateSource.class), null, null), (ProtectionSettings) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ProtectionSettings.class), null, null));
    }

    ReviewPairMapper() {
        super(2);
    }
}
