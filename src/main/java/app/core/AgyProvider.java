/*
 * Koin definition lambda that assembles an AppResetTask from ten constructor arguments. Seven are
 * resolved from the calling Scope. VersionPreferences, ConfigInitializer and UserDataCleaner are
 * built here from the scope's Context, so each invoke gets new helper objects. The lookups are
 * stored in locals first, which fixes the order in which their definitions are resolved.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

final class AgyProvider extends Lambda implements Function2 {
    public static final AgyProvider INSTANCE = new AgyProvider();

    AgyProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scopeReceiver = (Scope) receiver;
        DefinitionParameters noOpRunnable = (DefinitionParameters) parameters;
        Preconditions2.requireParameter(scopeReceiver, "$receiver");
        Preconditions2.requireParameter(noOpRunnable, "it");
        Qualifier actionAux = (Qualifier) null;
        Function0 function = (Function0) null;
        NotificationController notificationController = (NotificationController) scopeReceiver.get(Reflection.getOrCreateKotlinClass(NotificationController.class), actionAux, function);
        TimeLimitControl timeLimitControl = (TimeLimitControl) scopeReceiver.get(Reflection.getOrCreateKotlinClass(TimeLimitControl.class), actionAux, function);
        Scheduler scheduler = (Scheduler) scopeReceiver.get(Reflection.getOrCreateKotlinClass(Scheduler.class), actionAux, function);
        SettingsStore2 settingsStore = (SettingsStore2) scopeReceiver.get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), actionAux, function);
        // Context is looked up twice on this line: once for the preferences, and once for
        // DeviceBoundCipher.create, whose result the preferences receive.
        VersionPreferences versionPreferences = new VersionPreferences((Context) scopeReceiver.get(Reflection.getOrCreateKotlinClass(Context.class), actionAux, function), DeviceBoundCipher.create((Context) scopeReceiver.get(Reflection.getOrCreateKotlinClass(Context.class), actionAux, function)));
        ServiceStateSource serviceStateSource = (ServiceStateSource) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ServiceStateSource.class), actionAux, function);
        InitStatusSource initStatusSource = (InitStatusSource) scopeReceiver.get(Reflection.getOrCreateKotlinClass(InitStatusSource.class), actionAux, function);
        // This is created after initStatusSource but passed to the constructor before it. Because
        // constructor order differs from the order of these locals, match arguments by position
        // when editing.
        com.telteno.browser.R.ConfigInitializer appInitializeHelper = new com.telteno.browser.R.ConfigInitializer((Context) scopeReceiver.get(Reflection.getOrCreateKotlinClass(Context.class), actionAux, function));
        PermissionRepository2 permissionRepository = (PermissionRepository2) scopeReceiver.get(Reflection.getOrCreateKotlinClass(PermissionRepository2.class), actionAux, function);
        // UserDataCleaner is built last, inline, after every scope lookup above has already
        // succeeded.
        return new AppResetTask(notificationController, timeLimitControl, scheduler, settingsStore, versionPreferences, serviceStateSource, appInitializeHelper, initStatusSource, permissionRepository, new UserDataCleaner((Context) scopeReceiver.get(Reflection.getOrCreateKotlinClass(Context.class), actionAux, function)));
    }
}
