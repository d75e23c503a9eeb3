package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;

// Factory lambda that resolves its dependencies from the scope and creates a PushNotificationHandler.
final class ScanStateFactoryA extends Lambda implements Function2 {
   public static final ScanStateFactoryA INSTANCE = new ScanStateFactoryA();

   /**
    * Builds a new PushNotificationHandler on every call from eight scope lookups. The params
    * argument is only checked for null.
    */
   @Override
   public final Object invoke(Object scope, Object params) {
      Preconditions2.requireNonNullParameter((ScopeReceiver)scope, "$receiver");
      Preconditions2.requireNonNullParameter((DefinitionParameters)params, "it");
      Hooks.ActionAux qualifier = (Hooks.ActionAux)null;
      Function0 parametersProvider = (Function0)null;
      // Lookup order differs from constructor order. settingsStore is fetched second but passed
      // last, and settingsUserTypeTask is fetched fifth but passed second.
      Object value = ((ScopeReceiver)scope).resolve(Reflection.kClassOf(ProtectionSettings.class), qualifier, parametersProvider);
      Object settingsStore = ((ScopeReceiver)scope).resolve(Reflection.kClassOf(SettingsStore2.class), qualifier, parametersProvider);
      Object navigationLauncher = ((ScopeReceiver)scope).resolve(Reflection.kClassOf(NavigationLauncher.class), qualifier, parametersProvider);
      Object notificationController = ((ScopeReceiver)scope).resolve(Reflection.kClassOf(NotificationController.class), qualifier, parametersProvider);
      Object settingsUserTypeTask = ((ScopeReceiver)scope).resolve(Reflection.kClassOf(SettingsUserTypeTask.class), qualifier, parametersProvider);
      Object featureFlags = ((ScopeReceiver)scope).resolve(Reflection.kClassOf(FeatureFlags.class), qualifier, parametersProvider);
      Object configFlagTask = ((ScopeReceiver)scope).resolve(Reflection.kClassOf(ConfigFlagTask.class), qualifier, parametersProvider);
      // The casts fix each argument's type, so any reordering has to stay aligned with the
      // constructor's parameter list.
      value = new PushNotificationHandler((ProtectionSettings)value, (SettingsUserTypeTask)settingsUserTypeTask, (NavigationLauncher)navigationLauncher, (NotificationController)notificationController, (ConfigFlagTask)configFlagTask, (FeatureFlags)featureFlags, (TelemetryReporter)((ScopeReceiver)scope).resolve(Reflection.kClassOf(TelemetryReporter.class), qualifier, parametersProvider), (SettingsStore2)settingsStore);
      return value;
   }

   ScanStateFactoryA() {
      super(2);
   }
}
