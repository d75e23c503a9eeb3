/*
 * Factory lambda that builds a FeedbackSendFunction from the ActionListener found in the calling
 * Koin scope; CartBindingsRegistrar registers it as a factory.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class CartSingleMapper extends Lambda implements Function2 {
    public static final CartSingleMapper INSTANCE = new CartSingleMapper();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scopeReceiver = (Scope) obj;
        Intrinsics.checkNotNullParameter(scopeReceiver, "$receiver");
        // The parameters argument is null-checked but never read.
        Intrinsics.checkNotNullParameter((DefinitionParameters) obj2, "it");
        // The lookup is by type with no qualifier or parameters; if no ActionListener is declared
        // it throws and nothing is built.
        return new FeedbackSendFunction((ActionListener) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ActionListener.class), null, null));
    }

    CartSingleMapper() {
        super(2);
    }
}
