/*
 * Koin definition function that produces an AppSettingsChecker. The container calls invoke with
 * the scope being resolved and the definition parameters. All six constructor arguments are
 * fetched from that scope by class, and a new checker is built on every call.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class AppSettingsCheckerFactory extends Lambda implements Function2 {
    public static final AppSettingsCheckerFactory INSTANCE = new AppSettingsCheckerFactory();

    AppSettingsCheckerFactory() {
        // Arity 2 matches the two arguments invoke receives: the scope and the definition
        // parameters.
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scopeReceiver = (Scope) obj;
        DefinitionParameters definitionArguments = (DefinitionParameters) obj2;
        Preconditions2.checkNotNullParameter(scopeReceiver, "$receiver");
        Preconditions2.checkNotNullParameter(definitionArguments, "it");
        // Every lookup passes a null qualifier and null parameters, so it picks the unqualified
        // definition for that class. Java evaluates arguments left to right, so SettingsStore2 and
        // then ScheduleStatus are resolved last, inside the constructor call, after the four
        // locals.
        FinderController2 finderController2 = (FinderController2) scopeReceiver.get(Reflection.getOrCreateKotlinClass(FinderController2.class), null, null);
        ServiceStateSource serviceStateSource = (ServiceStateSource) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ServiceStateSource.class), null, null);
        NotificationController notificationController = (NotificationController) scopeReceiver.get(Reflection.getOrCreateKotlinClass(NotificationController.class), null, null);
        NavigationLauncher navigationLauncher = (NavigationLauncher) scopeReceiver.get(Reflection.getOrCreateKotlinClass(NavigationLauncher.class), null, null);
        return new AppSettingsChecker(finderController2, serviceStateSource, notificationController, navigationLauncher, (SettingsStore2) scopeReceiver.get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), null, null), (ScheduleStatus) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ScheduleStatus.class), null, null));
    }
}
