package app.core;

import android.content.Context;

/**
 * Builds an AppResetTask. VersionPreferences, the init helper and UserDataCleaner are created
 * here, not taken from the scope, so each call gets new ones.
 */
final class AgyProvider extends LambdaBase implements Function2 {
    public static final AgyProvider INSTANCE = new AgyProvider();

    AgyProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ScopeReceiver scopeReceiver = (ScopeReceiver) receiver;
        HuaweiInstructionsProvider.NoOpRunnable noOpRunnable = (HuaweiInstructionsProvider.NoOpRunnable) parameters;
        Preconditions2.requireParameter(scopeReceiver, "$receiver");
        Preconditions2.requireParameter(noOpRunnable, "it");
        Hooks.ActionAux actionAux = (Hooks.ActionAux) null;
        Function0 function = (Function0) null;
        // Lookups are hoisted into locals, so they run in this order, which differs from the
        // constructor's. initStatusSource is resolved before the init helper is built, yet passed
        // after it.
        NotificationController notificationController = (NotificationController) scopeReceiver.resolve(Reflection.kotlinClassOf(NotificationController.class), actionAux, function);
        TimeLimitControl timeLimitControl = (TimeLimitControl) scopeReceiver.resolve(Reflection.kotlinClassOf(TimeLimitControl.class), actionAux, function);
        Scheduler scheduler = (Scheduler) scopeReceiver.resolve(Reflection.kotlinClassOf(Scheduler.class), actionAux, function);
        SettingsStore2 settingsStore = (SettingsStore2) scopeReceiver.resolve(Reflection.kotlinClassOf(SettingsStore2.class), actionAux, function);
        VersionPreferences versionPreferences = new VersionPreferences((Context) scopeReceiver.resolve(Reflection.kotlinClassOf(Context.class), actionAux, function), DeviceBoundCipher.create((Context) scopeReceiver.resolve(Reflection.kotlinClassOf(Context.class), actionAux, function)));
        ServiceStateSource serviceStateSource = (ServiceStateSource) scopeReceiver.resolve(Reflection.kotlinClassOf(ServiceStateSource.class), actionAux, function);
        InitStatusSource initStatusSource = (InitStatusSource) scopeReceiver.resolve(Reflection.kotlinClassOf(InitStatusSource.class), actionAux, function);
        com.telteno.browser.R.AppInitializeHelper appInitializeHelper = new com.telteno.browser.R.AppInitializeHelper((Context) scopeReceiver.resolve(Reflection.kotlinClassOf(Context.class), actionAux, function));
        PermissionRepository2 permissionRepository = (PermissionRepository2) scopeReceiver.resolve(Reflection.kotlinClassOf(PermissionRepository2.class), actionAux, function);
        // Constructor order is serviceStateSource, appInitializeHelper, initStatusSource. Keep
        // that order if the locals above are rearranged. UserDataCleaner is built last.
        return new AppResetTask(notificationController, timeLimitControl, scheduler, settingsStore, versionPreferences, serviceStateSource, appInitializeHelper, initStatusSource, permissionRepository, new UserDataCleaner((Context) scopeReceiver.resolve(Reflection.kotlinClassOf(Context.class), actionAux, function)));
    }
}
