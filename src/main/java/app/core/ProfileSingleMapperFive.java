/*
 * Koin definition lambda that builds a TrackingProtectionTask around the FinderSetupView resolved
 * from the calling scope; ProfileBindingsRegistrar registers it as a factory.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class ProfileSingleMapperFive extends Lambda implements Function2 {
    public static final ProfileSingleMapperFive INSTANCE = new ProfileSingleMapperFive();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scopeReceiver = (Scope) obj;
        Intrinsics.checkNotNullParameter(scopeReceiver, "$receiver");
        // Throws if the parameters argument is null; its contents are not used.
        Intrinsics.checkNotNullParameter((DefinitionParameters) obj2, "it");
        // The lookup is by type alone and throws if no FinderSetupView is declared.
        return new TrackingProtectionTask((FinderSetupView) scopeReceiver.get(Reflection.getOrCreateKotlinClass(FinderSetupView.class), null, null));
    }

    ProfileSingleMapperFive() {
        super(2);
    }
}
