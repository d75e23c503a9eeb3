/*
 * Creates an EventLogger from the scope's ActivationUseCase and a fixed path string. A Context
 * lookup is also performed as part of the construction.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;

final class DeeplinkPathFactory extends Lambda implements Function2 {
    public static final DeeplinkPathFactory INSTANCE = new DeeplinkPathFactory();

    DeeplinkPathFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Scope scopeReceiver = (Scope) object;
        ActivationUseCase activationUseCase = (ActivationUseCase) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ActivationUseCase.class), null, null);
        // The Context is resolved, but its result is not used; the path is fixed.
        scopeReceiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        // The path is always the root path "/", whatever the scope contains.
        String deeplinkPath = "/";
        return new EventLogger(activationUseCase, deeplinkPath);
    }
}
