/*
 * Creates a PermissionStepsViewModel as a Koin definition function, gathering seven dependencies
 * from the invoking Scope: an activity state observer and guard, device-admin helpers, a sub-user
 * checker, navigation and an introduction check. The lookups are by class with no qualifier or
 * parameters, and they follow the constructor's argument order. PanelRegistrar registers this
 * function as a factory for PermissionStepsViewModel.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class NotificationBinder extends Lambda implements Function2 {
    public static final NotificationBinder INSTANCE = new NotificationBinder();

  @Override
  public final Object invoke(Object scopeObject, Object paramsObject) {
      Scope receiver = (Scope) scopeObject;
      DefinitionParameters params = (DefinitionParameters) paramsObject;
        // checkParam is reached only for a null scope; all seven lookups dereference it.
        if (receiver == null) {
          Preconditions2.checkParam("$receiver");
        }

        // The parameters are null-checked but never passed on.
        if (params == null) {
          Preconditions2.checkParam("it");
        }

        // This null qualifier and parameter supplier are shared by all seven lookups.
        Qualifier qualifier = (Qualifier) null;
        Function0 defaultParameters = (Function0) null;
        ActivityStateObserver activityStateObserver = (ActivityStateObserver) receiver.get(Reflection.getOrCreateKotlinClass(ActivityStateObserver.class), qualifier, defaultParameters);
        DeviceAdminViewModel deviceAdminViewModel = (DeviceAdminViewModel) receiver.get(Reflection.getOrCreateKotlinClass(DeviceAdminViewModel.class), qualifier, defaultParameters);
        SubUserChecker subUserChecker = (SubUserChecker) receiver.get(Reflection.getOrCreateKotlinClass(SubUserChecker.class), qualifier, defaultParameters);
        NavigateManuallyUseCase navigateManuallyUseCase = (NavigateManuallyUseCase) receiver.get(Reflection.getOrCreateKotlinClass(NavigateManuallyUseCase.class), qualifier, defaultParameters);
        // The local name differs from the type: this is the OpenDeviceAdminPermissionUseCase,
        // passed as the fifth constructor argument.
        OpenDeviceAdminPermissionUseCase deviceAdminCheck = (OpenDeviceAdminPermissionUseCase) receiver.get(Reflection.getOrCreateKotlinClass(OpenDeviceAdminPermissionUseCase.class), qualifier, defaultParameters);
        ActivityGuard activityGuard = (ActivityGuard) receiver.get(Reflection.getOrCreateKotlinClass(ActivityGuard.class), qualifier, defaultParameters);
        HuaweiIntroductionCheckUseCase huaweiIntroductionCheckUseCase = (HuaweiIntroductionCheckUseCase) receiver.get(Reflection.getOrCreateKotlinClass(HuaweiIntroductionCheckUseCase.class), qualifier, defaultParameters);
        // The argument order mirrors the lookup order above; if any lookup throws, this
        // constructor is not reached.
        return new PermissionStepsViewModel(activityStateObserver, deviceAdminViewModel, subUserChecker, navigateManuallyUseCase, deviceAdminCheck, activityGuard, huaweiIntroductionCheckUseCase);
    }

    NotificationBinder() {
        super(2);
    }
}
