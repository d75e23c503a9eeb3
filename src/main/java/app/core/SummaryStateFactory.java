/*
 * Builds a LoginPresenter from eight constructor arguments. Six come from the calling Koin scope;
 * a StringCodec is created around the scope's Context, and a DeviceInfo2 is created directly with
 * no lookup. ComplianceScreenRegistry registers this lambda as the factory for LoginPresenter.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

// Factory lambda that resolves its dependencies from the scope and creates a LoginPresenter.
final class SummaryStateFactory extends Lambda implements Function2 {
   /**
    * Shared because the lambda holds no state.
    */
   public static final SummaryStateFactory INSTANCE = new SummaryStateFactory();

   @Override
   public final Object invoke(Object scope, Object params) {
      Preconditions2.requireNonNullParameter((Scope)scope, "$receiver");
      Preconditions2.requireNonNullParameter((DefinitionParameters)params, "it");
      Qualifier qualifier = (Qualifier)null;
      Function0 parametersProvider = (Function0)null;
      Object value = ((Scope)scope).get(Reflection.getOrCreateKotlinClass(ConfigSource.class), qualifier, parametersProvider);
      qualifier = (Qualifier)null;
      parametersProvider = (Function0)null;
      Object serviceStateSource = ((Scope)scope).get(Reflection.getOrCreateKotlinClass(ServiceStateSource.class), qualifier, parametersProvider);
      // Arguments are evaluated left to right, so the lookups run ConfigSource,
      // ServiceStateSource, Context, AccountController, SettingsController, AppInstallStore,
      // TelemetryReporter. StringCodec and DeviceInfo2 are new objects on every call, and no
      // module definition can replace them.
      value = new LoginPresenter((ConfigSource)value, (ServiceStateSource)serviceStateSource, new StringCodec((Context)((Scope)scope).get(Reflection.getOrCreateKotlinClass(Context.class), qualifier, parametersProvider)), (AccountController)((Scope)scope).get(Reflection.getOrCreateKotlinClass(AccountController.class), qualifier, parametersProvider), new DeviceInfo2(), (SettingsController)((Scope)scope).get(Reflection.getOrCreateKotlinClass(SettingsController.class), qualifier, parametersProvider), (AppInstallStore)((Scope)scope).get(Reflection.getOrCreateKotlinClass(AppInstallStore.class), qualifier, parametersProvider), (TelemetryReporter)((Scope)scope).get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), qualifier, parametersProvider));
      return value;
   }

   SummaryStateFactory() {
      super(2);
   }
}
