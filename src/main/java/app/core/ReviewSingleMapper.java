/*
 * Koin definition lambda that builds a PushRegistrationFunction around the ProtectionSettings
 * resolved from the calling scope; ReviewBindingsRegistrar registers it as a factory.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class ReviewSingleMapper extends Lambda implements Function2 {
    public static final ReviewSingleMapper INSTANCE = new ReviewSingleMapper();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scopeReceiver = (Scope) obj;
        Intrinsics.checkNotNullParameter(scopeReceiver, "$receiver");
        // Throws if the parameters argument is null; its contents are not used.
        Intrinsics.checkNotNullParameter((DefinitionParameters) obj2, "it");
        // The lookup is by type alone and throws if no ProtectionSettings is declared.
        return new PushRegistrationFunction((ProtectionSettings) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ProtectionSettings.class), null, null));
    }

    ReviewSingleMapper() {
        super(2);
    }
}
