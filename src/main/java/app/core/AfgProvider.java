/*
 * Koin definition lambda that returns a new BackgroundRestrictionNotifier wired to six
 * dependencies from the calling Scope. They cover notification, manual navigation, navigation
 * launching, telemetry, schedule status and background-restriction checking.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

final class AfgProvider extends Lambda implements Function2 {
    public static final AfgProvider INSTANCE = new AfgProvider();

    AfgProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scopeReceiver = (Scope) receiver;
        DefinitionParameters noOpRunnable = (DefinitionParameters) parameters;
        Preconditions2.requireParameter(scopeReceiver, "$receiver");
        Preconditions2.requireParameter(noOpRunnable, "it");
        Qualifier actionAux = (Qualifier) null;
        // The supplier is null, so the parameters handed to this lambda are not passed on to any
        // dependency.
        Function0 function = (Function0) null;
        // The six lookups run in argument order with the shared null qualifier and supplier. A
        // failed or wrongly typed lookup throws before the notifier is constructed, so no partly
        // built object is returned.
        return new BackgroundRestrictionNotifier((NotificationController) scopeReceiver.get(Reflection.getOrCreateKotlinClass(NotificationController.class), actionAux, function), (NavigateManuallyUseCase) scopeReceiver.get(Reflection.getOrCreateKotlinClass(NavigateManuallyUseCase.class), actionAux, function), (NavigationLauncher) scopeReceiver.get(Reflection.getOrCreateKotlinClass(NavigationLauncher.class), actionAux, function), (TelemetryReporter) scopeReceiver.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), actionAux, function), (ScheduleStatus) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ScheduleStatus.class), actionAux, function), (BackgroundRestrictionChecker) scopeReceiver.get(Reflection.getOrCreateKotlinClass(BackgroundRestrictionChecker.class), actionAux, function));
    }
}
