/*
 * Koin definition lambda that builds a DeviceInfo from the SettingsStore2 resolved in the calling
 * Scope.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

final class AgrProvider extends Lambda implements Function2 {
    public static final AgrProvider INSTANCE = new AgrProvider();

    AgrProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scopeReceiver = (Scope) receiver;
        DefinitionParameters noOpRunnable = (DefinitionParameters) parameters;
        Preconditions2.requireParameter(scopeReceiver, "$receiver");
        Preconditions2.requireParameter(noOpRunnable, "it");
        Qualifier actionAux = (Qualifier) null;
        // Only one dependency is fetched, with no qualifier and no parameters. If the scope cannot
        // supply SettingsStore2, Koin throws before DeviceInfo is constructed.
        return new DeviceInfo((SettingsStore2) scopeReceiver.get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), actionAux, (Function0) null));
    }
}
