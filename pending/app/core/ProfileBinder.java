package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for FinderPermissionViewModel, registered by PanelRegistrar. Each call resolves twelve
 * dependencies by class and returns a new view model.
 */
final class ProfileBinder extends Lambda implements Function2 {
    public static final ProfileBinder INSTANCE = new ProfileBinder();

  @Override
  public final Object invoke(Object scopeObject, Object paramsObject) {
      ScopeReceiver receiver = (ScopeReceiver) scopeObject;
      NoOpRunnable params = (NoOpRunnable) paramsObject;
        if (receiver == null) {
          Preconditions2.checkParam("$receiver");
        }

        if (params == null) {
          Preconditions2.checkParam("it");
        }

        // Every lookup below uses a null qualifier and no default parameters.
        Hooks.ActionAux qualifier = (Hooks.ActionAux) null;
        Function0 defaultParameters = (Function0) null;
        ObserveFinderActiveUseCase observeFinderActiveUseCase = (ObserveFinderActiveUseCase) receiver.resolve(LambdaScopeBuilder.kClass(ObserveFinderActiveUseCase.class), qualifier, defaultParameters);
        TaskStore taskStore = (TaskStore) receiver.resolve(LambdaScopeBuilder.kClass(TaskStore.class), qualifier, defaultParameters);
        FinderStatusUseCase finderStatusUseCase = (FinderStatusUseCase) receiver.resolve(LambdaScopeBuilder.kClass(FinderStatusUseCase.class), qualifier, defaultParameters);
        // NotificationBinder also resolves DeviceAdminViewModel and DeviceAdminCheck through the
        // same unqualified class keys.
        DeviceAdminViewModel deviceAdminViewModel = (DeviceAdminViewModel) receiver.resolve(LambdaScopeBuilder.kClass(DeviceAdminViewModel.class), qualifier, defaultParameters);
        ToggleDeviceAdminAction toggleDeviceAdminAction = (ToggleDeviceAdminAction) receiver.resolve(LambdaScopeBuilder.kClass(ToggleDeviceAdminAction.class), qualifier, defaultParameters);
        DeviceAdminCheck deviceAdminCheck = (DeviceAdminCheck) receiver.resolve(LambdaScopeBuilder.kClass(DeviceAdminCheck.class), qualifier, defaultParameters);
        FileCleanupTask fileCleanupTask = (FileCleanupTask) receiver.resolve(LambdaScopeBuilder.kClass(FileCleanupTask.class), qualifier, defaultParameters);
        SettingsUserTypeTask settingsUserTypeTask = (SettingsUserTypeTask) receiver.resolve(LambdaScopeBuilder.kClass(SettingsUserTypeTask.class), qualifier, defaultParameters);
        LocaleInfoFunction localeInfoFunction = (LocaleInfoFunction) receiver.resolve(LambdaScopeBuilder.kClass(LocaleInfoFunction.class), qualifier, defaultParameters);
        XiaomiFinderInstructionsUseCase xiaomiFinderInstructionsUseCase = (XiaomiFinderInstructionsUseCase) receiver.resolve(LambdaScopeBuilder.kClass(XiaomiFinderInstructionsUseCase.class), qualifier, defaultParameters);
        // TelemetryReporter and PermissionAction are also resolved by SettingsBinder. SyncBinder
        // resolves PermissionAction as well.
        TelemetryReporter telemetryReporter = (TelemetryReporter) receiver.resolve(LambdaScopeBuilder.kClass(TelemetryReporter.class), qualifier, defaultParameters);
        PermissionAction permissionAction = (PermissionAction) receiver.resolve(LambdaScopeBuilder.kClass(PermissionAction.class), qualifier, defaultParameters);
        // Argument order must follow the FinderPermissionViewModel constructor.
        return new FinderPermissionViewModel(observeFinderActiveUseCase, taskStore, finderStatusUseCase, deviceAdminViewModel, toggleDeviceAdminAction, deviceAdminCheck, fileCleanupTask, settingsUserTypeTask, localeInfoFunction, xiaomiFinderInstructionsUseCase, telemetryReporter, permissionAction);
    }

    ProfileBinder() {
        super(2);
    }
}
