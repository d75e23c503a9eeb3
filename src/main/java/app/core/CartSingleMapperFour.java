/*
 * Factory lambda that builds a BuildConfigCheck from the ConfigSource found in the calling Koin
 * scope; CartBindingsRegistrar registers it as a factory.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class CartSingleMapperFour extends Lambda implements Function2 {
    public static final CartSingleMapperFour INSTANCE = new CartSingleMapperFour();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scopeReceiver = (Scope) obj;
        Intrinsics.checkNotNullParameter(scopeReceiver, "$receiver");
        // Throws if the parameters argument is null, though nothing from it is used.
        Intrinsics.checkNotNullParameter((DefinitionParameters) obj2, "it");
        // The ConfigSource is resolved by type alone, and the lookup throws if none is declared.
        return new BuildConfigCheck((ConfigSource) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ConfigSource.class), null, null));
    }

    CartSingleMapperFour() {
        super(2);
    }
}
