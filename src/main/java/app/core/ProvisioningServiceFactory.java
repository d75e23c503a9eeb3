/*
 * Koin factory function for CompletionListener. It resolves ServiceStateSource and
 * ProtectionSettings from the calling scope by type and wraps them in a new PushMessageHandler.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class ProvisioningServiceFactory extends Lambda implements Function2 {
    public static final ProvisioningServiceFactory INSTANCE = new ProvisioningServiceFactory();

    ProvisioningServiceFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Scope $receiver = (Scope) object;
        // The definition parameters are only null-checked and never read.
        DefinitionParameters it = (DefinitionParameters) object2;
        Preconditions2.checkNotNullParameter($receiver, "$receiver");
        Preconditions2.checkNotNullParameter(it, "it");
        Qualifier action = (Qualifier)null;
        Function0 function0 = (Function0)null;
        // Through the single binding declared in ProvisioningBindings, this gets the same
        // ProvisioningManager instance as every other consumer in that Koin context.
        ServiceStateSource serviceStateSource = (ServiceStateSource)$receiver.get(Reflection.getOrCreateKotlinClass(ServiceStateSource.class),action,function0);
        ProtectionSettings protectionSettings = (ProtectionSettings)$receiver.get(Reflection.getOrCreateKotlinClass(ProtectionSettings.class),action,function0);
        return (CompletionListener) new PushMessageHandler(serviceStateSource, protectionSettings);
    }
}
