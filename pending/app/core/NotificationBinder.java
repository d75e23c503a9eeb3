package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for PermissionStepsViewModel, registered by PanelRegistrar. Each call resolves seven
 * dependencies by class with a null qualifier.
 */
final class NotificationBinder extends Lambda implements Function2 {
    public static final NotificationBinder INSTANCE = new NotificationBinder();

  @Override
  public final Object invoke(Object scopeObject, Object paramsObject) {
      ScopeReceiver receiver = (ScopeReceiver) scopeObject;
      // params is null-checked but never read. Only the receiver scope feeds the lookups.
      NoOpRunnable params = (NoOpRunnable) paramsObject;
        if (receiver == null) {
          Preconditions2.checkParam("$receiver");
        }

        if (params == null) {
          Preconditions2.checkParam("it");
        }

        Hooks.ActionAux qualifier = (Hooks.ActionAux) null;
        Function0 defaultParameters = (Function0) null;
        ActivityStateObserver activityStateObserver = (ActivityStateObserver) receiver.resolve(LambdaScopeBuilder.kClass(ActivityStateObserver.class), qualifier, defaultParameters);
        // DeviceAdminViewModel and DeviceAdminCheck are resolved through the same class keys
        // ProfileBinder uses.
        DeviceAdminViewModel deviceAdminViewModel = (DeviceAdminViewModel) receiver.resolve(LambdaScopeBuilder.kClass(DeviceAdminViewModel.class), qualifier, defaultParameters);
        SubUserChecker subUserChecker = (SubUserChecker) receiver.resolve(LambdaScopeBuilder.kClass(SubUserChecker.class), qualifier, defaultParameters);
        NavigateManuallyUseCase navigateManuallyUseCase = (NavigateManuallyUseCase) receiver.resolve(LambdaScopeBuilder.kClass(NavigateManuallyUseCase.class), qualifier, defaultParameters);
        DeviceAdminCheck deviceAdminCheck = (DeviceAdminCheck) receiver.resolve(LambdaScopeBuilder.kClass(DeviceAdminCheck.class), qualifier, defaultParameters);
        ActivityGuard activityGuard = (ActivityGuard) receiver.resolve(LambdaScopeBuilder.kClass(ActivityGuard.class), qualifier, defaultParameters);
        HuaweiIntroductionCheckUseCase huaweiIntroductionCheckUseCase = (HuaweiIntroductionCheckUseCase) receiver.resolve(LambdaScopeBuilder.kClass(HuaweiIntroductionCheckUseCase.class), qualifier, defaultParameters);
        // Argument order must follow the PermissionStepsViewModel constructor.
        return new PermissionStepsViewModel(activityStateObserver, deviceAdminViewModel, subUserChecker, navigateManuallyUseCase, deviceAdminCheck, activityGuard, huaweiIntroductionCheckUseCase);
    }

    NotificationBinder() {
        super(2);
    }
}
