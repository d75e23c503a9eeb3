/*
 * Koin definition lambda that builds an UpdateNoticeGate from SettingsStore2, the device checker
 * and ContextStateTask, all resolved from the calling Scope.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

final class AkhProvider extends Lambda implements Function2 {
    public static final AkhProvider INSTANCE = new AkhProvider();

    AkhProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scopeReceiver = (Scope) receiver;
        DefinitionParameters noOpRunnable = (DefinitionParameters) parameters;
        Preconditions2.requireParameter(scopeReceiver, "$receiver");
        Preconditions2.requireParameter(noOpRunnable, "it");
        Qualifier actionAux = (Qualifier) null;
        // The device checker comes from the scope rather than being constructed inline, so
        // changing its definition changes what this gate receives. AkwProvider resolves these same
        // three types the same way.
        return new UpdateNoticeGate((SettingsStore2) scopeReceiver.get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), actionAux, (Function0) null), (XiaomiDeviceChecker) scopeReceiver.get(Reflection.getOrCreateKotlinClass(XiaomiDeviceChecker.class), actionAux, (Function0) null), (ContextStateTask) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ContextStateTask.class), actionAux, (Function0) null));
    }
}
