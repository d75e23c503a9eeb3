/*
 * Koin definition function that creates an IdpPackageCheck from the Android Context and a
 * ConfigSource, both taken from the calling scope.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class IdpPackageCheckFactory extends Lambda implements Function2 {
    public static final IdpPackageCheckFactory INSTANCE = new IdpPackageCheckFactory();

    IdpPackageCheckFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scopeReceiver = (Scope) obj;
        DefinitionParameters definitionArguments = (DefinitionParameters) obj2;
        Preconditions2.checkNotNullParameter(scopeReceiver, "$receiver");
        Preconditions2.checkNotNullParameter(definitionArguments, "it");
        // Context is resolved first but passed second, because the constructor takes ConfigSource
        // first. A Context must be registered in the container for this lookup to succeed.
        Context context = (Context) scopeReceiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        return new IdpPackageCheck((ConfigSource) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ConfigSource.class), null, null), context);
    }
}
