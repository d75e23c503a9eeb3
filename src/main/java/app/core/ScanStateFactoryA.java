/*
 * Builds a PushNotificationHandler from eight dependencies, all looked up by class in the calling
 * Koin scope: seven go into locals and the TelemetryReporter is fetched inline. The fetch order
 * differs from the constructor's parameter order, so each local is passed to its parameter by name
 * rather than by position.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

// Factory lambda that resolves its dependencies from the scope and creates a PushNotificationHandler.
final class ScanStateFactoryA extends Lambda implements Function2 {
   public static final ScanStateFactoryA INSTANCE = new ScanStateFactoryA();

   @Override
   public final Object invoke(Object scope, Object params) {
      Preconditions2.requireNonNullParameter((Scope)scope, "$receiver");
      Preconditions2.requireNonNullParameter((DefinitionParameters)params, "it");
      Qualifier qualifier = (Qualifier)null;
      // Unlike the other factories, this one sets qualifier and parametersProvider once and never
      // resets them between lookups. They stay null throughout, so each get still asks for the
      // unqualified definition.
      Function0 parametersProvider = (Function0)null;
      Object value = ((Scope)scope).get(Reflection.getOrCreateKotlinClass(ProtectionSettings.class), qualifier, parametersProvider);
      Object settingsStore = ((Scope)scope).get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), qualifier, parametersProvider);
      Object navigationLauncher = ((Scope)scope).get(Reflection.getOrCreateKotlinClass(NavigationLauncher.class), qualifier, parametersProvider);
      Object notificationController = ((Scope)scope).get(Reflection.getOrCreateKotlinClass(NotificationController.class), qualifier, parametersProvider);
      Object settingsUserTypeTask = ((Scope)scope).get(Reflection.getOrCreateKotlinClass(SettingsUserTypeTask.class), qualifier, parametersProvider);
      Object featureFlags = ((Scope)scope).get(Reflection.getOrCreateKotlinClass(FeatureFlags.class), qualifier, parametersProvider);
      Object configFlagTask = ((Scope)scope).get(Reflection.getOrCreateKotlinClass(ConfigFlagTask.class), qualifier, parametersProvider);
      // The constructor order is ProtectionSettings, SettingsUserTypeTask, NavigationLauncher,
      // NotificationController, ConfigFlagTask, FeatureFlags, TelemetryReporter, SettingsStore2.
      // SettingsStore2 is fetched second but passed last.
      value = new PushNotificationHandler((ProtectionSettings)value, (SettingsUserTypeTask)settingsUserTypeTask, (NavigationLauncher)navigationLauncher, (NotificationController)notificationController, (ConfigFlagTask)configFlagTask, (FeatureFlags)featureFlags, (TelemetryReporter)((Scope)scope).get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), qualifier, parametersProvider), (SettingsStore2)settingsStore);
      return value;
   }

   ScanStateFactoryA() {
      super(2);
   }
}
