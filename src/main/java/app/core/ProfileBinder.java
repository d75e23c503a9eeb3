/*
 * Builds a FinderPermissionViewModel as a Koin definition function, from twelve dependencies
 * resolved out of the invoking Scope. Each one is fetched by class with no qualifier and no
 * parameters, in the order the constructor takes them, and passed through untouched.
 * PanelRegistrar binds this function as a factory, so each request for FinderPermissionViewModel
 * re-resolves all twelve dependencies and creates a new instance. The DefinitionParameters
 * argument is checked for null but otherwise unused.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class ProfileBinder extends Lambda implements Function2 {
    public static final ProfileBinder INSTANCE = new ProfileBinder();

  @Override
  public final Object invoke(Object scopeObject, Object paramsObject) {
      Scope receiver = (Scope) scopeObject;
      DefinitionParameters params = (DefinitionParameters) paramsObject;
        // checkParam runs only for a null scope; all twelve lookups below dereference it.
        if (receiver == null) {
          Preconditions2.checkParam("$receiver");
        }

        if (params == null) {
          Preconditions2.checkParam("it");
        }

        // These null values are reused for every lookup, so each dependency comes from its
        // unqualified definition.
        Qualifier qualifier = (Qualifier) null;
        Function0 defaultParameters = (Function0) null;
        ObserveFinderActiveUseCase observeFinderActiveUseCase = (ObserveFinderActiveUseCase) receiver.get(Reflection.getOrCreateKotlinClass(ObserveFinderActiveUseCase.class), qualifier, defaultParameters);
        // The local name does not match the type: what is passed is the
        // GetFinderLocatePermissionUseCase, the second constructor argument.
        GetFinderLocatePermissionUseCase taskStore = (GetFinderLocatePermissionUseCase) receiver.get(Reflection.getOrCreateKotlinClass(GetFinderLocatePermissionUseCase.class), qualifier, defaultParameters);
        FinderStatusUseCase finderStatusUseCase = (FinderStatusUseCase) receiver.get(Reflection.getOrCreateKotlinClass(FinderStatusUseCase.class), qualifier, defaultParameters);
        DeviceAdminViewModel deviceAdminViewModel = (DeviceAdminViewModel) receiver.get(Reflection.getOrCreateKotlinClass(DeviceAdminViewModel.class), qualifier, defaultParameters);
        ToggleDeviceAdminAction toggleDeviceAdminAction = (ToggleDeviceAdminAction) receiver.get(Reflection.getOrCreateKotlinClass(ToggleDeviceAdminAction.class), qualifier, defaultParameters);
        // The OpenDeviceAdminPermissionUseCase, held as deviceAdminCheck, is the sixth argument;
        // NotificationBinder resolves the same type for PermissionStepsViewModel.
        OpenDeviceAdminPermissionUseCase deviceAdminCheck = (OpenDeviceAdminPermissionUseCase) receiver.get(Reflection.getOrCreateKotlinClass(OpenDeviceAdminPermissionUseCase.class), qualifier, defaultParameters);
        FileCleanupTask fileCleanupTask = (FileCleanupTask) receiver.get(Reflection.getOrCreateKotlinClass(FileCleanupTask.class), qualifier, defaultParameters);
        SettingsUserTypeTask settingsUserTypeTask = (SettingsUserTypeTask) receiver.get(Reflection.getOrCreateKotlinClass(SettingsUserTypeTask.class), qualifier, defaultParameters);
        LocaleInfoFunction localeInfoFunction = (LocaleInfoFunction) receiver.get(Reflection.getOrCreateKotlinClass(LocaleInfoFunction.class), qualifier, defaultParameters);
        XiaomiFinderInstructionsUseCase xiaomiFinderInstructionsUseCase = (XiaomiFinderInstructionsUseCase) receiver.get(Reflection.getOrCreateKotlinClass(XiaomiFinderInstructionsUseCase.class), qualifier, defaultParameters);
        TelemetryReporter telemetryReporter = (TelemetryReporter) receiver.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), qualifier, defaultParameters);
        // SetPermissionDeniedUseCase is the twelfth and last argument, and SettingsBinder and
        // SyncBinder resolve it too.
        SetPermissionDeniedUseCase permissionAction = (SetPermissionDeniedUseCase) receiver.get(Reflection.getOrCreateKotlinClass(SetPermissionDeniedUseCase.class), qualifier, defaultParameters);
        // If any of the twelve lookups throws, no view model is created; the constructor argument
        // order must match the lookup order above.
        return new FinderPermissionViewModel(observeFinderActiveUseCase, taskStore, finderStatusUseCase, deviceAdminViewModel, toggleDeviceAdminAction, deviceAdminCheck, fileCleanupTask, settingsUserTypeTask, localeInfoFunction, xiaomiFinderInstructionsUseCase, telemetryReporter, permissionAction);
    }

    ProfileBinder() {
        super(2);
    }
}
