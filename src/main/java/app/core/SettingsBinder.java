/*
 * Creates a TrustedWifiPermissionViewModel as a Koin definition function, from three dependencies
 * taken from the invoking Scope: a GetTrustedWifiPermissionStateUseCase, a TelemetryReporter and a
 * SetPermissionDeniedUseCase, passed in that order. PanelRegistrar registers it as the factory for
 * that view model.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class SettingsBinder extends Lambda implements Function2 {
    public static final SettingsBinder INSTANCE = new SettingsBinder();

  @Override
  public final Object invoke(Object scopeObject, Object paramsObject) {
    Scope receiver = (Scope) scopeObject;
    DefinitionParameters params = (DefinitionParameters) paramsObject;
      if (receiver == null) {
        Preconditions2.checkParam("$receiver");
      }

      // The parameters are null-checked but never read.
      if (params == null) {
        Preconditions2.checkParam("it");
      }

      Qualifier qualifier = (Qualifier) null;
      Function0 defaultParameters = (Function0) null;
      // The local name does not match the type: the value is the
      // GetTrustedWifiPermissionStateUseCase, the first constructor argument.
      GetTrustedWifiPermissionStateUseCase bannerRepository = (GetTrustedWifiPermissionStateUseCase) receiver.get(Reflection.getOrCreateKotlinClass(GetTrustedWifiPermissionStateUseCase.class), qualifier, defaultParameters);
      TelemetryReporter telemetryReporter = (TelemetryReporter) receiver.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), qualifier, defaultParameters);
      SetPermissionDeniedUseCase permissionAction = (SetPermissionDeniedUseCase) receiver.get(Reflection.getOrCreateKotlinClass(SetPermissionDeniedUseCase.class), qualifier, defaultParameters);
      return new TrustedWifiPermissionViewModel(bannerRepository, telemetryReporter, permissionAction);
    }

    SettingsBinder() {
        // Arity 2, for the Scope and the parameters.
        super(2);
    }
}
