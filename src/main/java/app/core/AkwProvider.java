/*
 * Koin definition lambda that builds an instructions guard from six dependencies resolved from the
 * calling Scope: SettingsStore2, the device checker, SettingsUserTypeTask, FinderController2,
 * NavigateManuallyUseCase and ContextStateTask.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

final class AkwProvider extends Lambda implements Function2 {
    public static final AkwProvider INSTANCE = new AkwProvider();

    AkwProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scopeReceiver = (Scope) receiver;
        DefinitionParameters noOpRunnable = (DefinitionParameters) parameters;
        Preconditions2.requireParameter(scopeReceiver, "$receiver");
        Preconditions2.requireParameter(noOpRunnable, "it");
        // This null qualifier is shared, while the parameter supplier is written as a null literal
        // in each of the six calls.
        Qualifier actionAux = (Qualifier) null;
        // Lookups run in argument order with no qualifier or parameters, and the first failure
        // stops the rest. Each result is cast to the constructor's parameter type, which throws
        // ClassCastException on a mismatch.
        return new XiaomiInstructionsGuard((SettingsStore2) scopeReceiver.get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), actionAux, (Function0) null), (XiaomiDeviceChecker) scopeReceiver.get(Reflection.getOrCreateKotlinClass(XiaomiDeviceChecker.class), actionAux, (Function0) null), (SettingsUserTypeTask) scopeReceiver.get(Reflection.getOrCreateKotlinClass(SettingsUserTypeTask.class), actionAux, (Function0) null), (FinderController2) scopeReceiver.get(Reflection.getOrCreateKotlinClass(FinderController2.class), actionAux, (Function0) null), (NavigateManuallyUseCase) scopeReceiver.get(Reflection.getOrCreateKotlinClass(NavigateManuallyUseCase.class), actionAux, (Function0) null), (ContextStateTask) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ContextStateTask.class), actionAux, (Function0) null));
    }
}
