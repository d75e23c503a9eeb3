/*
 * Koin definition lambda that builds an EulaAcceptedCheck around the ProtectionStatus resolved
 * from the calling scope; OrderBindingsRegistrar registers it as a factory.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class OrderSingleMapperFive extends Lambda implements Function2 {
    public static final OrderSingleMapperFive INSTANCE = new OrderSingleMapperFive();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scopeReceiver = (Scope) obj;
        Intrinsics.checkNotNullParameter(scopeReceiver, "$receiver");
        // Throws if the parameters argument is null; its contents are not used.
        Intrinsics.checkNotNullParameter((DefinitionParameters) obj2, "it");
        // The lookup is by type alone and throws if no ProtectionStatus is declared.
        return new EulaAcceptedCheck((ProtectionStatus) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ProtectionStatus.class), null, null));
    }

    OrderSingleMapperFive() {
        super(2);
    }
}
