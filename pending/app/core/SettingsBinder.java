package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for TrustedWifiPermissionViewModel, registered by PanelRegistrar. It resolves three
 * dependencies by class with no qualifier.
 */
final class SettingsBinder extends Lambda implements Function2 {
    public static final SettingsBinder INSTANCE = new SettingsBinder();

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

      Hooks.ActionAux qualifier = (Hooks.ActionAux) null;
      Function0 defaultParameters = (Function0) null;
      BannerRepository bannerRepository = (BannerRepository) receiver.resolve(LambdaScopeBuilder.kClass(BannerRepository.class), qualifier, defaultParameters);
      TelemetryReporter telemetryReporter = (TelemetryReporter) receiver.resolve(LambdaScopeBuilder.kClass(TelemetryReporter.class), qualifier, defaultParameters);
      // This uses the same PermissionAction class key as ProfileBinder and SyncBinder.
      PermissionAction permissionAction = (PermissionAction) receiver.resolve(LambdaScopeBuilder.kClass(PermissionAction.class), qualifier, defaultParameters);
      return new TrustedWifiPermissionViewModel(bannerRepository, telemetryReporter, permissionAction);
    }

    SettingsBinder() {
        super(2);
    }
}
