/*
 * Assembles a VpnTrackingViewModel from a PrivacyRepository, a TelemetryReporter and a
 * SettingsUserTypeTask, each looked up by class in the calling Koin scope with no qualifier or
 * parameters. The first two are fetched into locals and the third inline, so the fetch order
 * equals the constructor's argument order.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

// Factory lambda that resolves its dependencies from the scope and creates a VpnTrackingViewModel.
final class AccountFactoryD extends Lambda implements Function2 {
   public static final AccountFactoryD INSTANCE = new AccountFactoryD();

   @Override
   public final Object invoke(Object scope, Object params) {
      Preconditions2.requireNonNullParameter((Scope)scope, "$receiver");
      Preconditions2.requireNonNullParameter((DefinitionParameters)params, "it");
      Qualifier qualifier = (Qualifier)null;
      Function0 parametersProvider = (Function0)null;
      // value holds the repository until the view model built from it replaces it as the return
      // value.
      Object value = ((Scope)scope).get(Reflection.getOrCreateKotlinClass(PrivacyRepository.class), qualifier, parametersProvider);
      qualifier = (Qualifier)null;
      parametersProvider = (Function0)null;
      Object telemetryReporter = ((Scope)scope).get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), qualifier, parametersProvider);
      qualifier = (Qualifier)null;
      parametersProvider = (Function0)null;
      value = new VpnTrackingViewModel((PrivacyRepository)value, (TelemetryReporter)telemetryReporter, (SettingsUserTypeTask)((Scope)scope).get(Reflection.getOrCreateKotlinClass(SettingsUserTypeTask.class), qualifier, parametersProvider));
      return value;
   }

   AccountFactoryD() {
      // Arity 2 matches the scope and parameters pair of Function2.
      super(2);
   }
}
